/*
 * Starts the sales screen with each kind in INT_I_NEED and checks its words, then drives its buy
 * buttons with packs marked owned or not through IabHelper.setPurchased, reading the iapvar flags
 * and the screen's result afterwards. Ownership is set before start, and each purchase is given a
 * Phone.settle to finish.
 */
package com.priterix.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.priterix.logomaker.iap.iapvar;
import com.priterix.logomaker.util.IabHelper;

import org.junit.Test;

public class SalesV2ActivityTest extends AppTest {

    private SalesV2Activity start(Integer kind) {
        return Phone.start(SalesV2Activity.class, intent(SalesV2Activity.class, "INT_I_NEED", kind));
    }

    private static String text(Activity sales, int id) {
        return ((TextView) sales.findViewById(id)).getText().toString();
    }

    @Test
    public void eachKindShowsItsWords() {
        // The index is the kind, so kind 6 expects "Unlock Premium Backgrounds"; the same title
        // fills the header, the second title and the buy button, on a fresh screen for each kind.
        String[] titles = {"Unlock Premium Filters", "Unlock Premium Fonts", "Unlock Premium Stickers",
                "Remove Watermark", "Unlock Premium Logos", "Unlock Premium Overlays", "Unlock Premium Backgrounds"};
        for (int kind = 0; kind < titles.length; kind++) {
            SalesV2Activity sales = start(kind);
            assertEquals(titles[kind], text(sales, R.id.tv_title));
            assertEquals(titles[kind], text(sales, R.id.tv_title2));
            assertEquals(titles[kind], text(sales, R.id.tv_buy));
            assertTrue(text(sales, R.id.tv_descrip).length() > 10);
        }
    }

    @Test
    public void aFailedPurchaseLeavesTheScreenOpenWithNothingUnlocked() {
        // Kind 1 sells fonts, but no font pack is marked owned, so the purchase fails.
        SalesV2Activity sales = start(1);

        sales.findViewById(R.id.ll_buy).performClick();
        Phone.settle();

        assertFalse(sales.isFinishing());
        assertFalse(iapvar.font_v1);
    }

    @Test
    public void aBoughtPackSetsItsFlagAndReturnsOk() {
        // Kind 6 is backgrounds; overlay_v1 staying false shows that only the bought pack's flag
        // is set.
        IabHelper.setPurchased(iapvar.BACKGROUND_SKU, true);
        SalesV2Activity sales = start(6);

        sales.findViewById(R.id.ll_buy).performClick();
        Phone.settle();

        assertTrue(iapvar.bacground_v1);
        assertFalse(iapvar.overlay_v1);
        assertTrue(sales.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sales).getResultCode());
        Phone.destroy(sales);
        // Destroying the screen nulls mHelper, releasing billing.
        assertNull("billing is released", sales.mHelper);
    }

    @Test
    public void buyAllBuysTheBundleWhateverTheKind() {
        IabHelper.setPurchased(iapvar.ALLPRODUCT_SKU, true);
        // Kind 0 would sell filters, but ll_buyall buys ALLPRODUCT_SKU and sets every flag.
        SalesV2Activity sales = start(0);

        sales.findViewById(R.id.ll_buyall).performClick();
        Phone.settle();

        assertTrue(iapvar.allproduct_v1 && iapvar.filter_v1 && iapvar.font_v1 && iapvar.sticker_v1);
        assertTrue(iapvar.watermark_v1 && iapvar.logo_v1 && iapvar.overlay_v1 && iapvar.bacground_v1);
        assertTrue(sales.isFinishing());
    }

    @Test
    public void startedWithoutAKindItSellsNothingButTheBundle() {
        for (String sku : SKUS) {
            IabHelper.setPurchased(sku, true);
        }
        // With no kind the title is empty and ll_buy buys nothing, even with every SKU in SKUS
        // owned.
        SalesV2Activity sales = start(null);

        assertEquals("", text(sales, R.id.tv_title));
        sales.findViewById(R.id.ll_buy).performClick();
        Phone.settle();

        assertFalse(sales.isFinishing());
        assertFalse(iapvar.filter_v1 || iapvar.font_v1 || iapvar.allproduct_v1);
    }
}
