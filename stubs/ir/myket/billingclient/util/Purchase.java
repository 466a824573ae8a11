// Stand-in for the Myket billing client's Purchase: one owned product (SKU and purchase token).
package ir.myket.billingclient.util;

/**
 * An owned product. The stand-in store sells nothing, so a Purchase only exists when a test
 * creates one and hands it to IabHelper.addTestPurchase.
 */
public class Purchase {
    private final String sku;
    private final String token;

    public Purchase(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "Purchase(sku: " + sku + ", token: " + token + ")";
    }
}
