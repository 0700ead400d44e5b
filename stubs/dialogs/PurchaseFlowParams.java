// Stand-in for a Google Play Billing client internal (R8-renamed builder or task, as BillingManager calls it).
package dialogs;

import java.util.List;

/** Billing flow params: the product details params and the subscription update params. */
public final class PurchaseFlowParams {
    public final List<Object> productDetailsParams;
    public final Object subscriptionUpdate;

    public PurchaseFlowParams(List<Object> productDetailsParams, Object subscriptionUpdate) {
        this.productDetailsParams = productDetailsParams;
        this.subscriptionUpdate = subscriptionUpdate;
    }
}
