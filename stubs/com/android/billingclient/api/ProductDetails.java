// Stand-in for the Google Play Billing client (the billing service is not here): answers unpaid; only a test's own addPurchase call makes a purchase exist.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    /** productId */
    public final String c;
    /** productType: "inapp" or "subs" */
    public final String d;
    /** subscription offers, null for one-time products */
    public final List<i_2> h;
    private final g_2 oneTime;

    public ProductDetails(String productId, String productType, g_2 oneTime, List<i_2> offers) {
        this.c = productId;
        this.d = productType;
        this.oneTime = oneTime;
        this.h = offers;
    }

    /** one-time purchase offer details, null for subscriptions */
    public g_2 a() {
        return oneTime;
    }
}
