// Stand-in for the Myket billing client's Inventory: the purchases the stand-in IabHelper reports as owned.
package ir.myket.billingclient.util;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Owned purchases by SKU, as reported by one inventory query.
 */
public class Inventory {
    private final Map<String, Purchase> purchases = new LinkedHashMap<>();

    public Inventory(Collection<Purchase> owned) {
        for (Purchase purchase : owned) {
            purchases.put(purchase.getSku(), purchase);
        }
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    /** Returns null when the SKU is not owned. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    @Override
    public String toString() {
        return "Inventory(owned: " + purchases.keySet() + ")";
    }
}
