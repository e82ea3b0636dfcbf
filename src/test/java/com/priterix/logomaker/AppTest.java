package com.priterix.logomaker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import com.priterix.logomaker.application.LogoApplication;
import com.priterix.logomaker.iap.iapvar;
import com.priterix.logomaker.util.IabHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * What every test shares: storage permission granted, and nothing bought once a test is over.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Every SKU the app sells. A new SKU belongs here, or its purchase carries over into later
     * tests.
     */
    static final String[] SKUS = {iapvar.STICKER_SKU, iapvar.FONT_SKU, iapvar.BACKGROUND_SKU, iapvar.ALLPRODUCT_SKU,
            iapvar.FILTER_SKU, iapvar.LOGO_SKU, iapvar.OVERLAY_SKU, iapvar.WATERMARK_SKU};

    LogoApplication app;

    @Before
    public void grantStorage() {
        app = (LogoApplication) RuntimeEnvironment.getApplication();
        // Granted so that saving to Pictures passes the storage permission check.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As on a phone, the public folders lie in the external storage (Robolectric puts them apart).
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
    }

    @After
    public void forgetPurchases() {
        for (String sku : SKUS) {
            // The purchased state lives in static fields, like the iapvar flags below, so it
            // outlives a single test.
            IabHelper.setPurchased(sku, false);
        }
        // The flags are reset by hand as well, since a test may set them directly.
        iapvar.sticker_v1 = iapvar.font_v1 = iapvar.filter_v1 = iapvar.logo_v1 = false;
        iapvar.overlay_v1 = iapvar.bacground_v1 = iapvar.watermark_v1 = iapvar.allproduct_v1 = false;
    }

    /** The intent of activity with its extra, as the app builds them. */
    Intent intent(Class<?> activity, String key, Object value) {
        Intent intent = new Intent(app, activity);
        // Only Integer and String extras are built. Another type fails at the String cast, and
        // null adds no extra.
        if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value != null) {
            intent.putExtra(key, (String) value);
        }
        return intent;
    }

    /** Whether the app logged message under its tag. */
    static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("pesan")) {
            // The whole message must match, not just part of it.
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
