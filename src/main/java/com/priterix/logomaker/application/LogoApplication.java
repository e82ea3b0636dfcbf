/*
 * Holds a bitmap and a number on the Application instance, which lives as long as the process, so
 * activities can share them.
 */
package com.priterix.logomaker.application;

import android.app.Application;
import android.graphics.Bitmap;

public class LogoApplication extends Application {
    /**
     * Stays null until the setter runs.
     */
    public Bitmap bitmapResult = null;
    public double showingPromt = 0;
    public double getShowingPromt() {
        return showingPromt;
    }

    public void setShowingPromt(double showingPromt) {
        this.showingPromt = showingPromt;
    }

    public Bitmap getBitmapResult() {
        return bitmapResult;
    }

    public void setBitmapResult(Bitmap bitmapResult) {
        this.bitmapResult = bitmapResult;
    }
}
