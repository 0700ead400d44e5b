// Stand-in for the Google Play Billing client (the billing service is not here): answers unpaid; only a test's own addPurchase call makes a purchase exist.
package com.android.billingclient.api;

public final class BillingResult {
    /** Response code: 0 OK, 1 user cancelled, 2 service unavailable, -1 disconnected, 3 unsupported, 5 developer error, 6 error. */
    public final int a;
    public final String b;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
