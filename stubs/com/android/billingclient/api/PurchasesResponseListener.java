// Stand-in for the Google Play Billing client (the billing service is not here): answers unpaid; only a test's own addPurchase call makes a purchase exist.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
}
