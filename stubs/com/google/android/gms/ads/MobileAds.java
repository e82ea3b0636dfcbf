package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK (Play services ads are not served here). No ad server is
 * reachable, so initialising sets nothing up.
 */
public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
