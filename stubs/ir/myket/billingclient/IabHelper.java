// Stand-in for the Myket in-app billing helper: a store that sells nothing; a purchase is made only where a test's addTestPurchase call paid for it.
package ir.myket.billingclient;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ir.myket.billingclient.util.IabResult;
import ir.myket.billingclient.util.Inventory;
import ir.myket.billingclient.util.Purchase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Billing helper that answers unpaid. Setup succeeds; a purchase flow completes only with a
 * purchase a test added for its SKU with {@link #addTestPurchase(Purchase)}, which is then owned
 * (and reported by inventory queries) until it is consumed; every other flow ends as cancelled by
 * the user.
 * Listeners are called before the method returns, on the caller's thread. The public key given to
 * the constructor is neither checked nor used, and no store service is bound.
 */
public class IabHelper {
    private static final String TAG = "IabHelper";

    // Response codes, as in the store billing APIs.
    private static final int RESPONSE_OK = 0;
    private static final int RESPONSE_USER_CANCELED = 1;
    private static final int RESPONSE_ITEM_NOT_OWNED = 8;

    /** Purchases owned in this process, keyed by SKU. Filled only by purchase flows that a test paid. */
    private static final Map<String, Purchase> ownedPurchases = new LinkedHashMap<>();
    /** Purchases a test added, keyed by SKU, waiting for the purchase flow of their SKU. */
    private static final Map<String, Purchase> paidPurchases = new LinkedHashMap<>();

    private boolean debugLogging;
    private boolean setupDone;
    private boolean disposed;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    /** For tests only: makes the next purchase flow for this purchase's SKU complete with it. */
    public static void addTestPurchase(Purchase purchase) {
        synchronized (ownedPurchases) {
            paidPurchases.put(purchase.getSku(), purchase);
        }
    }

    /** For tests only: forgets every purchase added with addTestPurchase. */
    public static void clearTestPurchases() {
        synchronized (ownedPurchases) {
            ownedPurchases.clear();
            paidPurchases.clear();
        }
    }

    public IabHelper enableDebugLogging(boolean enable) {
        debugLogging = enable;
        return this;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be set up.");
        }
        setupDone = true;
        logDebug("Setup finished.");
        if (listener != null) {
            listener.onIabSetupFinished(new IabResult(RESPONSE_OK, "Setup successful."));
        }
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
                                    QueryInventoryFinishedListener listener) {
        checkSetupDone("queryInventory");
        Inventory inventory;
        synchronized (ownedPurchases) {
            inventory = new Inventory(new ArrayList<>(ownedPurchases.values()));
        }
        logDebug("Inventory query finished: " + inventory);
        if (listener != null) {
            listener.onQueryInventoryFinished(new IabResult(RESPONSE_OK, "Inventory refresh successful."), inventory);
        }
    }

    /** No store takes payment here, so only a purchase a test added completes the flow; else it ends as cancelled. */
    public void launchPurchaseFlow(Activity act, String sku, OnIabPurchaseFinishedListener listener,
                                   String extraData) {
        checkSetupDone("launchPurchaseFlow");
        Purchase purchase;
        synchronized (ownedPurchases) {
            purchase = paidPurchases.remove(sku);
            if (purchase != null) {
                ownedPurchases.put(sku, purchase);
            }
        }
        logDebug(purchase == null ? "Purchase of " + sku + " not made: no store is available." : "Purchase of " + sku + " made.");
        if (listener != null) {
            listener.onIabPurchaseFinished(purchase == null
                    ? new IabResult(RESPONSE_USER_CANCELED, "Purchase of " + sku + " cancelled.")
                    : new IabResult(RESPONSE_OK, "Purchase of " + sku + " successful."), purchase);
        }
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        checkSetupDone("consume");
        boolean owned;
        synchronized (ownedPurchases) {
            owned = purchase != null && ownedPurchases.get(purchase.getSku()) == purchase;
            if (owned) {
                ownedPurchases.remove(purchase.getSku());
            }
        }
        IabResult result = owned
                ? new IabResult(RESPONSE_OK, "Successful consume of sku " + purchase.getSku())
                : new IabResult(RESPONSE_ITEM_NOT_OWNED, "Item not owned: " + purchase);
        logDebug("Consume finished: " + result);
        if (listener != null) {
            listener.onConsumeFinished(purchase, result);
        }
    }

    public void dispose() {
        logDebug("Disposing.");
        setupDone = false;
        disposed = true;
    }

    private void checkSetupDone(String operation) {
        if (!setupDone) {
            throw new IllegalStateException("IabHelper is not set up. Can't perform operation: " + operation);
        }
    }

    private void logDebug(String msg) {
        if (debugLogging) {
            Log.d(TAG, msg);
        }
    }
}
