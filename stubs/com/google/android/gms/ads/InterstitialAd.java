package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's interstitial. No ad ever loads here (see AdRequest), so
 * isLoaded stays false and show has nothing to show.
 */
public class InterstitialAd implements AdRequest.Receiver {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored; the real loadAd throws unless this is set first.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public AdListener getAdListener() {
        return listener;
    }

    public void loadAd(AdRequest request) {
        request.send(this);
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing, since nothing is loaded. */
    public void show() {
    }
}
