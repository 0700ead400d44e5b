// Stand-in for the Google Play Billing client (the billing service is not here): answers unpaid; only a test's own addPurchase call makes a purchase exist.
package com.android.billingclient.api;

/** Consume params (purchase token in a) and query-purchases params (product type in b). */
public final class f {
    public String a;
    public String b;
}
