// Stand-in for the Google Play Billing client (the billing service is not here): answers unpaid; only a test's own addPurchase call makes a purchase exist.
package com.android.billingclient.api;

import binding.PickerBinding;

/** Product details params of a purchase flow. */
public final class d_2 {
    public final ProductDetails a;
    public final String b;

    public d_2(PickerBinding builder) {
        this.a = (ProductDetails) builder.productDetails;
        this.b = (String) builder.offerToken;
    }
}
