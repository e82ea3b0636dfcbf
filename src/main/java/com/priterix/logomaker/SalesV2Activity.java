/*
 * Shows a purchase screen for one premium pack, chosen by the integer extra "INT_I_NEED" (0 to 6),
 * plus a button for a bundle of all packs, and runs each purchase through IabHelper. onCreate
 * reads the pack index into kindSales and sets fixed texts. callIap then creates the helper,
 * starts setup, queries details for all eight product ids and replaces the button texts with
 * priced ones when details arrive. A click launches the purchase flow with request code 10001, and
 * the result comes back through onActivityResult to the helper, which calls
 * mPurchaseFinishedListener. A successful purchase sets the matching static flags in iapvar to
 * true and finishes the activity with RESULT_OK, while the active flag and null checks on mHelper
 * stop clicks and callbacks during pause or after destruction.
 */
package com.priterix.logomaker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priterix.logomaker.iap.iapvar;
import com.priterix.logomaker.util.IabHelper;
import com.priterix.logomaker.util.IabResult;
import com.priterix.logomaker.util.Inventory;
import com.priterix.logomaker.util.Purchase;

import java.util.ArrayList;

/**
 * Every billing entry point goes through mHelper. onActivityResult and onDestroy use it without a
 * null check, so they rely on callIap having run during onCreate.
 */
public class SalesV2Activity extends AppCompatActivity {

    /**
     * True only between onResume and onPause. The click handlers and the inventory query check it,
     * so no purchase flow or query starts while the activity is not in the foreground.
     */
    private boolean active;

    @Override
    public void onResume() {
        super.onResume();
        this.active = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.active = false;
    }

    /**
     * tvBuy and tvBuyAll are written twice: first with fixed labels in onCreate, then with price
     * text when the inventory query succeeds.
     */
    TextView tvBuyAll;

    TextView tvTitle = null;
    TextView tvTitle2 = null;
    TextView tvDescription = null;
    TextView tvBuy = null;
    LinearLayout llBuy = null;
    LinearLayout llBuyall = null;
    /**
     * Pack index from the launching intent: 0 filters, 1 fonts, 2 stickers, 3 watermark, 4 logos,
     * 5 overlays, 6 backgrounds. At -1 no texts are set, and the single-pack button launches
     * nothing.
     */
    int kindSales = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_v2);

        this.tvTitle = (TextView) findViewById(R.id.tv_title);
        this.tvTitle2 = (TextView) findViewById(R.id.tv_title2);
        this.tvDescription = (TextView) findViewById(R.id.tv_descrip);
        this.tvBuy = (TextView) findViewById(R.id.tv_buy);
        this.tvBuyAll = (TextView) findViewById(R.id.tv_buyall);
        this.llBuy = (LinearLayout) findViewById(R.id.ll_buy);
        this.llBuyall = (LinearLayout) findViewById(R.id.ll_buyall);

        // The bundle button ignores kindSales and always offers the all-products id, using the
        // same request code and listener as the single packs.
        llBuyall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mHelper is null before callIap and after onDestroy, and active is false while
                // paused; in either state the tap is ignored.
                if (mHelper == null) return;
                if (!active) return;
// launch the purchase UI flow.
// We will be notified of completion via mPurchaseFinishedListener

                try {
                    mHelper.launchPurchaseFlow(SalesV2Activity.this, "com.priterix.logomaker.allproduct_v1", 10001,
                            mPurchaseFinishedListener, "mypurchasetoken");
                } catch (IabHelper.IabAsyncInProgressException e) {
                    // If another helper operation, such as the inventory query, is still running,
                    // the launch throws and this tap is dropped; the user has to tap again.
                    e.printStackTrace();
                }
            }
        });

        // Maps kindSales to one product id. This chain must keep the same index-to-id order as the
        // text chain in onCreate, the price chain in the query listener and the id checks in
        // mPurchaseFinishedListener.
        llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("pesan", "Clicked...");
                if (mHelper == null) return;
                if (!active) return;

                try {

                    // An index outside 0 to 6 matches no branch, so the click only logs.
                    if (kindSales == 0) {
                        mHelper.launchPurchaseFlow(SalesV2Activity.this, "com.priterix.logomaker.filter_v1", 10001,
                                mPurchaseFinishedListener, "mypurchasetoken");
                    } else if (kindSales == 1) {
                        mHelper.launchPurchaseFlow(SalesV2Activity.this, "com.priterix.logomaker.font_v1", 10001,
                                mPurchaseFinishedListener, "mypurchasetoken");
                    } else if (kindSales == 2) {
                        mHelper.launchPurchaseFlow(SalesV2Activity.this, "com.priterix.logomaker.sticker_v1", 10001,
                                mPurchaseFinishedListener, "mypurchasetoken");
                    } else if (kindSales == 3) {
                        mHelper.launchPurchaseFlow(SalesV2Activity.this, "com.priterix.logomaker.watermark_v1", 10001,
                                mPurchaseFinishedListener, "mypurchasetoken");
                    } else if (kindSales == 4) {
                        mHelper.launchPurchaseFlow(SalesV2Activity.this, "com.priterix.logomaker.logo_v1", 10001,
                                mPurchaseFinishedListener, "mypurchasetoken");
                    } else if (kindSales == 5) {
                        mHelper.launchPurchaseFlow(SalesV2Activity.this, "com.priterix.logomaker.overlay_v1", 10001,
                                mPurchaseFinishedListener, "mypurchasetoken");
                    } else if (kindSales == 6) {
                        mHelper.launchPurchaseFlow(SalesV2Activity.this, "com.priterix.logomaker.background_v1", 10001,
                                mPurchaseFinishedListener, "mypurchasetoken");
                    }
                } catch (IabHelper.IabAsyncInProgressException e) {
                    // Unlike the bundle button, this path logs the busy-helper case instead of
                    // printing a stack trace; either way no flow starts.
                    Log.d("pesan", "Error launching purchase flow. Another async operation in progress.");
                }

            }
        });

        // A fresh start reads the index from the extras, using -1 when the intent has none.
        // Bundle.getInt returns 0 when extras exist but lack the key, and 0 selects the filters
        // pack.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                this.kindSales = -1;
            } else {
                this.kindSales = extras.getInt("INT_I_NEED");
            }
        } else {
            // When recreated from saved state, the activity asks to finish, but onCreate still
            // runs to the end. kindSales stays -1 so no texts are set, and callIap still creates a
            // helper that onDestroy later disposes.
            finish();
        }

        Log.d("pesan", "jenis=" + this.kindSales);
        // Sets labels before prices are known. The buy text set here stays if the query fails or
        // returns no details for this pack. Both title views get the same string.
        if (this.kindSales == 0) {
            String kata1 = "Unlock Premium Filters";
            String kata2 = "Over 20+ Professionally Designed Premium Filters";
            String kata3 = "Unlock Premium Filters";
            this.tvTitle.setText(kata1);
            this.tvTitle2.setText(kata1);
            this.tvDescription.setText(kata2);
            this.tvBuy.setText(kata3);
        } else if (this.kindSales == 1) {
            String kata1 = "Unlock Premium Fonts";
            String kata2 = "Over 20+ Professionally Premium Fonts";
            String kata3 = "Unlock Premium Fonts";
            this.tvTitle.setText(kata1);
            this.tvTitle2.setText(kata1);
            this.tvDescription.setText(kata2);
            this.tvBuy.setText(kata3);
        } else if (this.kindSales == 2) {
            String kata1 = "Unlock Premium Stickers";
            String kata2 = "Over 20+ Professionally Premium Stickers";
            String kata3 = "Unlock Premium Stickers";
            this.tvTitle.setText(kata1);
            this.tvTitle2.setText(kata1);
            this.tvDescription.setText(kata2);
            this.tvBuy.setText(kata3);
        } else if (this.kindSales == 3) {
            String kata1 = "Remove Watermark";
            String kata2 = "Remove watermark forever with this pack";
            String kata3 = "Remove Watermark";
            this.tvTitle.setText(kata1);
            this.tvTitle2.setText(kata1);
            this.tvDescription.setText(kata2);
            this.tvBuy.setText(kata3);
        } else if (this.kindSales == 4) {
            String kata1 = "Unlock Premium Logos";
            String kata2 = "Over 20+ Professionally Premium Logos";
            String kata3 = "Unlock Premium Logos";
            this.tvTitle.setText(kata1);
            this.tvTitle2.setText(kata1);
            this.tvDescription.setText(kata2);
            this.tvBuy.setText(kata3);
        } else if (this.kindSales == 5) {
            String kata1 = "Unlock Premium Overlays";
            String kata2 = "Over 20+ Professionally Premium Overlays";
            String kata3 = "Unlock Premium Overlays";
            this.tvTitle.setText(kata1);
            this.tvTitle2.setText(kata1);
            this.tvDescription.setText(kata2);
            this.tvBuy.setText(kata3);
        } else if (this.kindSales == 6) {
            String kata1 = "Unlock Premium Backgrounds";
            String kata2 = "Over 20+ Professionally Premium Backgrounds";
            String kata3 = "Unlock Premium Backgrounds";
            this.tvTitle.setText(kata1);
            this.tvTitle2.setText(kata1);
            this.tvDescription.setText(kata2);
            this.tvBuy.setText(kata3);
        }

        // Runs last, after kindSales is set, because the inventory listener reads kindSales to
        // pick which price to show.
        callIap();
    }


    /**
     * Builds the helper from the public key in the string resource, starts setup asynchronously
     * and, from the setup callback, queries details for the ids both buttons can sell.
     */
    public void callIap() {
        String base64EncodedPublicKey = getString(R.string.base64_encoded);
        mHelper = new IabHelper(SalesV2Activity.this, base64EncodedPublicKey);
        mHelper.startSetup(new
                                   IabHelper.OnIabSetupFinishedListener() {
                                       public void onIabSetupFinished(IabResult result) {
                                           // A failed setup is only logged; the query below is
                                           // attempted whether setup succeeded or not.
                                           if (!result.isSuccess()) {
                                               Log.d("pesan", "In-app Billing setup failed: " +
                                                       result);
                                           } else {
                                               Log.d("pesan", "In-app Billing is set up OK =" + result.getMessage());
                                           }
                                           Log.d("pesan", "Setup successful. Querying inventory.");
                                           try {
                                               // The list holds every id the screen can sell, so
                                               // one query covers both buttons whatever the pack
                                               // index.
                                               ArrayList<String> skuList = new ArrayList<String>();
                                               skuList.add("com.priterix.logomaker.filter_v1");
                                               skuList.add("com.priterix.logomaker.font_v1");
                                               skuList.add("com.priterix.logomaker.sticker_v1");
                                               skuList.add("com.priterix.logomaker.watermark_v1");
                                               skuList.add("com.priterix.logomaker.logo_v1");
                                               skuList.add("com.priterix.logomaker.overlay_v1");
                                               skuList.add("com.priterix.logomaker.background_v1");
                                               skuList.add("com.priterix.logomaker.allproduct_v1");
                                               // Setup finishes asynchronously, so the activity may
                                               // be destroyed or paused by now. In either case no
                                               // query is issued and the fixed labels stay.
                                               if (mHelper == null) return;
                                               if (!active) return;
                                               // The true argument asks for item details, which
                                               // getPrice needs in the listener. The null argument
                                               // adds no second id list.
                                               mHelper.queryInventoryAsync(true, skuList, null,
                                                       new IabHelper.QueryInventoryFinishedListener() {
                                                           public void
                                                           onQueryInventoryFinished(IabResult result, Inventory inv) {
                                                               // A null helper means onDestroy ran while the query
                                                               // was pending, so the views are left alone.
                                                               if (mHelper == null) return;
                                                               if (!result.isFailure()) {

                                                                   // kata and harga1 stay empty when the index is
                                                                   // outside 0 to 6 or the pack has no details. For
                                                                   // example, with kindSales 1 and a price of "$1.99",
                                                                   // kata becomes "Unlock Premium Fonts for $1.99".
                                                                   String kata = "";
                                                                   String harga2 = "";
                                                                   String harga1 = "";
                                                                   if (kindSales == 0) {
                                                                       if (inv.hasDetails("com.priterix.logomaker.filter_v1")) {
                                                                           harga1 = inv.getSkuDetails
                                                                                   ("com.priterix.logomaker.filter_v1").getPrice();
                                                                           kata = "Unlock Premium Filters for " + harga1;
                                                                       }
                                                                   } else if (kindSales == 1) {
                                                                       if (inv.hasDetails("com.priterix.logomaker.font_v1")) {
                                                                           harga1 = inv.getSkuDetails
                                                                                   ("com.priterix.logomaker.font_v1").getPrice();
                                                                           kata = "Unlock Premium Fonts for " + harga1;
                                                                       }
                                                                   } else if (kindSales == 2) {
                                                                       if (inv.hasDetails("com.priterix.logomaker.sticker_v1")) {
                                                                           harga1 = inv.getSkuDetails
                                                                                   ("com.priterix.logomaker.sticker_v1").getPrice();
                                                                           kata = "Unlock Premium Stickers for " + harga1;
                                                                       }
                                                                   } else if (kindSales == 3) {
                                                                       if (inv.hasDetails("com.priterix.logomaker.watermark_v1")) {
                                                                           harga1 = inv.getSkuDetails
                                                                                   ("com.priterix.logomaker.watermark_v1").getPrice();
                                                                           kata = "Remove Watermark for " + harga1;
                                                                       }
                                                                   } else if (kindSales == 4) {
                                                                       if (inv.hasDetails("com.priterix.logomaker.logo_v1")) {
                                                                           harga1 = inv.getSkuDetails
                                                                                   ("com.priterix.logomaker.logo_v1").getPrice();
                                                                           kata = "Unlock Premium Logos for " + harga1;
                                                                       }
                                                                   } else if (kindSales == 5) {
                                                                       if (inv.hasDetails("com.priterix.logomaker.overlay_v1")) {
                                                                           harga1 = inv.getSkuDetails
                                                                                   ("com.priterix.logomaker.overlay_v1").getPrice();
                                                                           kata = "Unlock Premium Overlays for " + harga1;
                                                                       }
                                                                   } else if (kindSales == 6) {
                                                                       if (inv.hasDetails("com.priterix.logomaker.background_v1")) {
                                                                           harga1 = inv.getSkuDetails
                                                                                   ("com.priterix.logomaker.background_v1").getPrice();
                                                                           kata = "Unlock Premium Backgrounds for " + harga1;
                                                                       }
                                                                   }

                                                                   // The bundle price is looked up whatever kindSales
                                                                   // is, so the bundle button can show a price even
                                                                   // when the index is -1.
                                                                   String kataAll = "";
                                                                   if (inv.hasDetails("com.priterix.logomaker.allproduct_v1")) {
                                                                       harga2 = inv.getSkuDetails
                                                                               ("com.priterix.logomaker.allproduct_v1").getPrice();
                                                                       kataAll = "Unlock All Feature for " + harga2;
                                                                   }
                                                                   // Labels are overwritten only when text was built.
                                                                   // kata is tested on itself, but the bundle label
                                                                   // depends on its price harga2, so a price shorter
                                                                   // than two characters leaves the fixed bundle label.
                                                                   if (kata.length() > 1) tvBuy.setText(kata);
                                                                   if (harga2.length() > 1) tvBuyAll.setText(kataAll);
                                                                   // Logs how many entries the returned inventory holds
                                                                   // in its id map.
                                                                   Log.d("pesan", "sudah cek semua pur=" + inv.mSkuMap.size());

                                                               }
                                                           }
                                                       });
                                           }
                                           catch (IabHelper.IabAsyncInProgressException e) {
                                           }
                                       }
                                   });
    }

    /**
     * Called by the helper when a purchase flow ends, after onActivityResult hands it the result.
     * A failed or cancelled result does nothing, so the screen stays open for another try. On
     * success, the bought id sets its own flag in iapvar. The checks are separate ifs rather than
     * a chain, but since the ids differ, only one can match.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d("pesan", "Sebelum Keluarrrrrrrrr");
            // Drops results that arrive after onDestroy has cleared the helper.
            if (mHelper == null) return;
            if (result.isFailure()) {
            } else {
                if (purchase.getSku().equals("com.priterix.logomaker.filter_v1")) {
                    Log.d("pesan", "bayar=com.priterix.logomaker.filter_v1");
                    iapvar.filter_v1 = true;
                }
                if (purchase.getSku().equals("com.priterix.logomaker.font_v1")) {
                    Log.d("pesan", "bayar=com.priterix.logomaker.font_v1");
                    iapvar.font_v1 = true;
                }
                if (purchase.getSku().equals("com.priterix.logomaker.sticker_v1")) {
                    Log.d("pesan", "bayar=com.priterix.logomaker.sticker_v1");
                    iapvar.sticker_v1 = true;
                }
                if (purchase.getSku().equals("com.priterix.logomaker.watermark_v1")) {
                    Log.d("pesan", "bayar=com.priterix.logomaker.watermark_v1");
                    iapvar.watermark_v1 = true;
                }
                if (purchase.getSku().equals("com.priterix.logomaker.logo_v1")) {
                    Log.d("pesan", "bayar=com.priterix.logomaker.logo_v1");
                    iapvar.logo_v1 = true;
                }
                if (purchase.getSku().equals("com.priterix.logomaker.overlay_v1")) {
                    Log.d("pesan", "bayar=com.priterix.logomaker.overlay_v1");
                    iapvar.overlay_v1 = true;
                }
                if (purchase.getSku().equals("com.priterix.logomaker.background_v1")) {
                    Log.d("pesan", "bayar=com.priterix.logomaker.background_v1");
                    iapvar.bacground_v1 = true;
                }

                // The bundle also sets all seven pack flags, so after a bundle purchase each pack
                // flag reads true, not only allproduct_v1.
                if (purchase.getSku().equals("com.priterix.logomaker.allproduct_v1")) {
                    iapvar.filter_v1 = true;
                    iapvar.font_v1 = true;
                    iapvar.sticker_v1 = true;
                    iapvar.watermark_v1 = true;
                    iapvar.logo_v1 = true;
                    iapvar.overlay_v1 = true;
                    iapvar.bacground_v1 = true;
                    iapvar.allproduct_v1 = true;
                    Log.d("pesan", "bayar=com.priterix.logomaker.allproduct_v1");
                }

                Log.d("pesan", "Keluarrrrrrrrr");
                // Any successful purchase, even of an id that no check above matches, returns
                // RESULT_OK with an empty intent and closes the screen. The caller can tell what
                // was bought only from the iapvar flags.
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    };

    /**
     * Created in callIap and cleared in onDestroy; the listeners' null checks use this clearing to
     * detect a destroyed activity.
     */
    IabHelper mHelper;

    /**
     * Asks the helper to dispose itself once any pending operation ends, then clears the field so
     * that late callbacks return early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHelper.disposeWhenFinished();
        mHelper = null;
    }

    /**
     * The purchase screen started by launchPurchaseFlow returns here with request code 10001. The
     * helper matches the code, reads the result data and calls mPurchaseFinishedListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("pesan", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // A false return means the helper did not recognise the result, so it goes to the default
        // activity handling.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d("pesan", "onActivityResult handled by IABUtil.");
        }
    }

}
