// Stand-in for the Google Play Billing client (the billing service is not here): answers unpaid; only a test's own addPurchase call makes a purchase exist.
package com.android.billingclient.api;

/** One-time purchase offer details. */
public final class g_2 {
    /** formatted price */
    public final String a;
    /** price in micros */
    public final long b;
    public final String c;
    /** offer token */
    public final String d;

    public g_2(String formattedPrice, long priceMicros, String currency, String offerToken) {
        this.a = formattedPrice;
        this.b = priceMicros;
        this.c = currency;
        this.d = offerToken;
    }
}
