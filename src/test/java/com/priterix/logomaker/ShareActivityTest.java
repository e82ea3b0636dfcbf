/*
 * Hands the share screen a 40 by 30 logo through the application, then checks that it shows that
 * very bitmap, saves it as a PNG under Pictures and shares it as a content URI.
 */
package com.priterix.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ShareActivityTest extends AppTest {

    private ShareActivity start() {
        Bitmap logo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A partly transparent colour, so the saved PNG must keep alpha 200 as well as the colour.
        logo.eraseColor(Color.argb(200, 10, 120, 240));
        app.setBitmapResult(logo);
        return Phone.start(ShareActivity.class, intent(ShareActivity.class, null, null));
    }

    @Test
    public void showsTheLogoAndSaveWritesItAsAPngAndSaysWhere() {
        ShareActivity share = start();
        ImageView shown = (ImageView) share.findViewById(R.id.iv_result);
        // assertSame: the screen shows the very bitmap object it was handed.
        assertSame(app.getBitmapResult(), ((BitmapDrawable) shown.getDrawable()).getBitmap());

        share.findViewById(R.id.tv_save).performClick();

        String said = ShadowToast.getTextOfLatestToast();
        assertTrue(said.startsWith("Saved to "));
        // The saved path is read back out of the toast, after "Saved to ".
        File file = new File(said.substring("Saved to ".length()));
        assertEquals("Pictures", file.getParentFile().getName());
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(40, saved.getWidth());
        assertEquals(Color.argb(200, 10, 120, 240), saved.getPixel(3, 3));
    }

    @Test
    public void shareSendsAPngThroughTheFileProvider() {
        ShareActivity share = start();

        share.findViewById(R.id.tv_share).performClick();

        // The started intent is a chooser; the SEND intent is its EXTRA_INTENT.
        Intent send = Phone.next(share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The read grant lets the receiving app open the content URI from the provider.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.priterix.logomaker.provider", stream.getAuthority());

        share.findViewById(R.id.ib_back).performClick();
        assertTrue(share.isFinishing());
    }
}
