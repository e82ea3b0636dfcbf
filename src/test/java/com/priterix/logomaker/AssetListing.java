package com.priterix.logomaker;

import android.content.res.AssetManager;
import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Mends how Robolectric lists a folder of the assets: it gives each file of a subfolder as
 * "subfolder/file", where a phone gives the subfolder's name once. The sticker packs are folders
 * of the assets, so the editor needs a phone's listing. Registered in robolectric.properties.
 */
@Implements(value = AssetManager.class, minSdk = Build.VERSION_CODES.UPSIDE_DOWN_CAKE, isInAndroidSdk = false)
public class AssetListing extends ShadowArscAssetManager14 {

    /**
     * Replaces the native listing from API 34 upward.
     */
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] listed = ShadowArscAssetManager14.nativeList(ptr, path);
        if (listed == null) {
            return null;
        }
        // The set drops repeats and keeps first-seen order. For example, "p1/a.png", "p1/b.png",
        // "c.png" becomes "p1", "c.png".
        Set<String> names = new LinkedHashSet<>();
        for (String name : listed) {
            int slash = name.indexOf('/');
            // A name without a slash is a file directly in the folder and stays as it is.
            names.add(slash < 0 ? name : name.substring(0, slash));
        }
        return names.toArray(new String[0]);
    }
}
