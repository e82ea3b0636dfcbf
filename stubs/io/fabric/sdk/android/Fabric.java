package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric (not served here): crash reporting is not started.
 */
public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
