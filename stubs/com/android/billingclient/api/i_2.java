// Stand-in for the Google Play Billing client (the billing service is not here): answers unpaid; only a test's own addPurchase call makes a purchase exist.
package com.android.billingclient.api;

import java.util.List;

/** A subscription offer: its token and pricing phases. */
public final class i_2 {
    public final String a;
    public final Phases b;

    public i_2(String offerToken, List<h> phases) {
        this.a = offerToken;
        this.b = new Phases(phases);
    }

    public static final class Phases {
        public final List<h> a;

        Phases(List<h> phases) {
            this.a = phases;
        }
    }
}
