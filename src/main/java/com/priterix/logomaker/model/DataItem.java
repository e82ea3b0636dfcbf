package com.priterix.logomaker.model;

import android.graphics.Bitmap;

/**
 * One row of the editor's lists. The title holds a name or a "#AARRGGBB" colour, the genre an
 * asset URL or a font file name; a filter row also carries its preview bitmap.
 */
public class DataItem {
    private String title, genre;
    private Bitmap bitmap;

    /**
     * year is accepted but not kept. The bitmap stays null until setBitmap, which only filter rows
     * get.
     */
    public DataItem(String title, String genre, String year) {
        this.title = title;
        this.genre = genre;
    }

    public String getTitle() {
        return title;
    }

    public String getGenre() {
        return genre;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
