// Stand-in for the Google Play Billing client (the billing service is not here): answers unpaid; only a test's own addPurchase call makes a purchase exist.
package com.android.billingclient.api;

/** A subscription pricing phase. */
public final class h {
    /** formatted price */
    public final String a;
    /** price in micros */
    public final long b;

    public h(String formattedPrice, long priceMicros) {
        this.a = formattedPrice;
        this.b = priceMicros;
    }
}
