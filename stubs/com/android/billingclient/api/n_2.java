// Stand-in for the Google Play Billing client (the billing service is not here): answers unpaid; only a test's own addPurchase call makes a purchase exist.
package com.android.billingclient.api;

/** A product asked for in a product details query. */
public final class n_2 {
    /** productId */
    public final String a;
    /** productType */
    public final String b;

    public n_2(String productId, String productType) {
        this.a = productId;
        this.b = productType;
    }
}
