package com.priterix.logomaker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the store's in-app billing service, which is not here. It answers unpaid: setup
 * succeeds, a query succeeds and finds no purchase and no store listing, and a purchase flow
 * fails as billing unavailable. Only a test may change that, through setPurchased. Like a bound
 * service's, every answer reaches its listener on the main thread after the caller has returned,
 * and one asynchronous operation runs at a time.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /** What the store counts as bought; empty unless a test's own call fills it. */
    private static final Set<String> purchased = new HashSet<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean asyncInProgress;
    private boolean disposed;

    public IabHelper(Context context, String base64PublicKey) {
    }

    /** For tests only: the store counts sku as bought (or no longer bought). */
    public static void setPurchased(String sku, boolean bought) {
        if (bought) {
            purchased.add(sku);
        } else {
            purchased.remove(sku);
        }
    }

    /**
     * Can run again here; the real helper throws IllegalStateException once set up.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    public void queryInventoryAsync(boolean querySkuDetails, final List<String> moreItemSkus,
                                    List<String> moreSubsSkus, final QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        // No check that setup finished; the real helper throws IllegalStateException before it.
        startAsync("refresh inventory");
        handler.post(new Runnable() {
            @Override
            public void run() {
                Inventory inventory = new Inventory();
                for (String sku : purchased) {
                    inventory.mPurchaseMap.put(sku, new Purchase(sku));
                }
                asyncInProgress = false;
                listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, final String sku, int requestCode,
                                   final OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        startAsync("launchPurchaseFlow");
        handler.post(new Runnable() {
            @Override
            public void run() {
                asyncInProgress = false;
                // An owned sku succeeds here; the real store refuses it as already owned, with a
                // null purchase.
                if (purchased.contains(sku)) {
                    listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(sku));
                } else {
                    listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing unavailable"), null);
                }
            }
        });
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
            throws IabAsyncInProgressException {
        startAsync("consume");
        handler.post(new Runnable() {
            @Override
            public void run() {
                asyncInProgress = false;
                purchased.remove(purchase.getSku());
                listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
            }
        });
    }

    /** No store screen is ever started here, so no activity result is billing's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Lets the helper go: an answer already under way still arrives, and a later operation is
     * refused. No service is bound here, so there is nothing else to release.
     */
    public void disposeWhenFinished() {
        disposed = true;
    }

    private void startAsync(String operation) throws IabAsyncInProgressException {
        if (disposed) {
            throw new IllegalStateException("The helper was disposed of; " + operation + " is refused.");
        }
        if (asyncInProgress) {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation is in progress.");
        }
        asyncInProgress = true;
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }
}
