/*
 * Drives the home screen through Phone: starting it, reading each grid tile's lock badge, tapping
 * tiles and buttons, and checking which activity or dialog each action brings up. Pack ownership
 * (IabHelper.setPurchased) and the review prompt (a system property) must be in place before
 * start() runs. Phone.next takes each started intent off a list, so successive calls walk through
 * launches in order, and null means nothing more was started.
 */
package com.priterix.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.priterix.logomaker.iap.iapvar;
import com.priterix.logomaker.util.IabHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * A tall screen, so the grid lays out up to tile 18 without scrolling; locked reads view holders
 * directly, and findViewHolderForAdapterPosition gives null for a tile that is not laid out.
 */
@Config(qualifiers = "w360dp-h960dp")
public class HomeActivityTest extends AppTest {

    /** The config server's review_prompt, served from this machine's system properties. */
    private static final String REVIEW_PROMPT = "remoteconfig.review_prompt";

    @After
    public void stopServingTheReviewPrompt() {
        // System properties last for the whole JVM, so a prompt set by one test would otherwise
        // reach every later test.
        System.clearProperty(REVIEW_PROMPT);
    }

    private HomeActivity start() {
        return Phone.start(HomeActivity.class, intent(HomeActivity.class, null, null));
    }

    private static RecyclerView grid(Activity home) {
        return (RecyclerView) home.findViewById(R.id.recycler_custom);
    }

    /**
     * A tile counts as locked while its iv_lock badge is visible; the tile must already be laid
     * out, which the screen size above provides.
     */
    private static boolean locked(Activity home, int position) {
        View tile = grid(home).findViewHolderForAdapterPosition(position).itemView;
        return tile.findViewById(R.id.iv_lock).getVisibility() == View.VISIBLE;
    }

    @Test
    public void startShowsHeaderAndEveryTemplateLockedFrom16() {
        HomeActivity home = start();

        // 19 is the header at position 0 plus tiles 1 to 18; 15, 16 and 18 are checked on either
        // side of the border at 16.
        assertEquals(19, grid(home).getAdapter().getItemCount());
        ImageView header = (ImageView) grid(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image);
        assertEquals(R.drawable.icon_app, shadowOf(header.getDrawable()).getCreatedFromResId());
        assertFalse(locked(home, 15));
        assertTrue(locked(home, 16));
        assertTrue(locked(home, 18));
        // A logged "failed" is taken as the sign that a banner was asked for.
        assertTrue("the banner is requested", logged("failed"));
        Phone.destroy(home);
        // Destroying the screen must release billing, leaving the mHelper field, read by
        // reflection, null.
        assertNull("billing is released", ReflectionHelpers.getField(home, "mHelper"));
    }

    @Test
    public void ownedLogoPackUnlocksTheGridOnceBillingIsQueried() {
        // Ownership is set before start, so the billing query made at start finds the logo pack.
        IabHelper.setPurchased(iapvar.LOGO_SKU, true);
        HomeActivity home = start();

        assertTrue(iapvar.logo_v1);
        assertFalse(locked(home, 16));
        assertTrue("single packs still show the banner", logged("failed"));
    }

    @Test
    public void ownedBundleUnlocksEverythingAndRequestsNoBanner() {
        IabHelper.setPurchased(iapvar.ALLPRODUCT_SKU, true);
        start();

        assertTrue(iapvar.logo_v1 && iapvar.font_v1 && iapvar.filter_v1 && iapvar.sticker_v1);
        assertTrue(iapvar.overlay_v1 && iapvar.bacground_v1 && iapvar.watermark_v1 && iapvar.allproduct_v1);
        assertFalse(logged("failed"));
    }

    @Test
    public void remoteReviewPromptIsAppliedOnlyWhileTheStoredFlagIs0() {
        System.setProperty(REVIEW_PROMPT, "1");
        // With the stored flag at 1 the served 1 is ignored and the prompt stays 0.0; with the
        // flag at 0, the next start takes the served 1 into getShowingPromt.
        app.getSharedPreferences("com.example.app", 0).edit().putInt("com.example.app.prompt", 1).commit();
        start();
        assertEquals(0.0, app.getShowingPromt(), 0);

        app.getSharedPreferences("com.example.app", 0).edit().putInt("com.example.app.prompt", 0).commit();
        start();
        assertEquals(1.0, app.getShowingPromt(), 0);
    }

    @Test
    public void tappingATemplateOpensItInTheEditor() {
        HomeActivity home = start();

        Phone.tapRow(grid(home), 1);

        Intent editor = Phone.next(home);
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("file:///android_asset/Logo/logo_01.png", editor.getStringExtra("STRING_I_NEED"));
    }

    @Test
    public void withoutStorageTheTapAsksForIt() {
        HomeActivity home = start();
        shadowOf(app).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Phone.tapRow(grid(home), 10);

        // Robolectric records the permission request as a started activity; taking it off first
        // lets the null after it show that no editor followed.
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Phone.next(home).getAction());
        assertNull("no editor", Phone.next(home));
    }

    @Test
    public void theHeaderCellAndALongPressDoNothing() {
        HomeActivity home = start();

        Phone.tapRow(grid(home), 0);
        // Held for 1000 ms, well past a tap, so it counts as a long press.
        Phone.longPressRow(grid(home), 3);

        assertNull(Phone.next(home));
    }

    @Test
    public void reviewTemplatesOpenAtOnceWhileThePromptIs0() {
        HomeActivity home = start();

        // Without the served property the prompt is 0, so tile 15 skips the review dialog.
        Phone.tapRow(grid(home), 15);

        assertEquals("file:///android_asset/Logo/logo_15.png", Phone.next(home).getStringExtra("STRING_I_NEED"));
    }

    @Test
    public void reviewDialogOkOpensTheStoreAndStopsPrompting() {
        System.setProperty(REVIEW_PROMPT, "1");
        HomeActivity home = start();

        // With the prompt at 1, tile 11 shows the review dialog instead of opening the editor.
        Phone.tapRow(grid(home), 11);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.wait(Duration.ofMillis(100));

        Intent store = Phone.next(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.priterix.logomaker"), store.getData());
        // OK stores 1 under the prompt key and drops the prompt to 0.0, so tile 13 afterwards
        // opens straight in the editor.
        assertEquals(1, app.getSharedPreferences("com.example.app", 0).getInt("com.example.app.prompt", 0));
        assertEquals(0.0, app.getShowingPromt(), 0);
        Phone.tapRow(grid(home), 13);
        assertEquals("file:///android_asset/Logo/logo_13.png", Phone.next(home).getStringExtra("STRING_I_NEED"));
    }

    @Test
    public void reviewDialogCancelOnlyCloses() {
        System.setProperty(REVIEW_PROMPT, "1");
        HomeActivity home = start();

        Phone.tapRow(grid(home), 12);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Phone.wait(Duration.ofMillis(100));

        assertFalse(dialog.isShowing());
        // Cancel starts nothing and, unlike OK, leaves the prompt at 1.0.
        assertNull(Phone.next(home));
        assertEquals(1.0, app.getShowingPromt(), 0);
    }

    @Test
    public void lockedTemplateOpensTheSalesScreenAndItsPurchaseRefreshesTheGrid() {
        HomeActivity home = start();

        Phone.tapRow(grid(home), 16);

        Intent sales = Phone.next(home);
        assertEquals(SalesV2Activity.class.getName(), sales.getComponent().getClassName());
        // Kind 4 is "Unlock Premium Logos" in SalesV2ActivityTest, matching the logo_v1 flag set
        // below.
        assertEquals(4, sales.getIntExtra("INT_I_NEED", -1));
        // The sales screen is started for a result, under request code 10001, which is how its
        // answer reaches the grid.
        assertEquals(10001, shadowOf(home).getNextStartedActivityForResult().requestCode);

        // Setting the flag plays the part of a finished purchase; the RESULT_OK that follows makes
        // the home screen refresh its locks, given 200 ms to redraw.
        iapvar.logo_v1 = true;
        shadowOf(home).receiveResult(sales, Activity.RESULT_OK, new Intent());
        Phone.wait(Duration.ofMillis(200));
        assertFalse(locked(home, 16));
    }

    @Test
    public void galleryPicksAnImageForTheEditor() {
        HomeActivity home = start();

        home.findViewById(R.id.iv_gallery).performClick();

        Intent chooser = Phone.next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked.toString(), Phone.next(home).getStringExtra("STRING_I_NEED"));
    }

    @Test
    public void forceCrashThrowsForTheCrashReport() {
        HomeActivity home = start();
        try {
            home.forceCrash(null);
        } catch (RuntimeException e) {
            assertEquals("This is a crash", e.getMessage());
            return;
        }
        // AssertionError is not a RuntimeException, so the failure thrown when forceCrash returns
        // normally cannot be swallowed by the catch.
        throw new AssertionError("no crash");
    }
}
