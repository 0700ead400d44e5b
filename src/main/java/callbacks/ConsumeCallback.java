package callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import billing.BillingManager;

/** The consume answer: a consumed purchase leaves the owned list so it can be bought again. */
public final class ConsumeCallback implements ConsumeResponseListener {
    public final BillingManager manager;
    public final int kind;
    public final Purchase purchase;

    public ConsumeCallback(BillingManager manager, int kind, Purchase purchase) {
        this.manager = manager;
        this.kind = kind;
        this.purchase = purchase;
    }

    @Override
    public void onResult(BillingResult result) {
        if (result.a == 0) {
            manager.purchases.remove(purchase);
        } else {
            manager.handledPurchases.remove(purchase);
        }
    }
}
