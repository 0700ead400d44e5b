// Stand-in for the Google Play Billing client (the billing service is not here): answers unpaid; only a test's own addPurchase call makes a purchase exist.
package com.android.billingclient.api;

/** Fixed billing results. */
public final class u_2 {
    public static final BillingResult a = new BillingResult(0, "");
    public static final BillingResult b = new BillingResult(-2, "Feature not supported.");
    public static final BillingResult g = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult j = new BillingResult(-1, "Service disconnected.");

    private u_2() {
    }
}
