// Stand-in for the Google Play Billing client (the billing service is not here): answers unpaid; only a test's own addPurchase call makes a purchase exist.
package com.android.billingclient.api;

/** Billing log entries. */
public final class s_2 {
    private s_2() {
    }

    public static String a(int reason, int operation, BillingResult result) {
        return "reason=" + reason + " op=" + operation + " code=" + result.a + " " + result.b;
    }
}
