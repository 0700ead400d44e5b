package billing;

import androidx.appcompat.widget.a_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;

import di.AppComponent;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

/**
 * Answers the active-subscriptions query of a plan switch: the purchase of the old plan gives the
 * token that the new plan replaces; without one the new plan is bought as a fresh subscription.
 */
public final class SubscriptionUpgradeListener implements PurchasesResponseListener {
    public final BillingManager manager;
    public final String oldSku;
    public final ArrayList paramsList;
    public final MainActivity activity;

    public SubscriptionUpgradeListener(BillingManager manager, String oldSku, ArrayList paramsList, MainActivity activity) {
        this.manager = manager;
        this.oldSku = oldSku;
        this.paramsList = paramsList;
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        String oldToken = null;
        if (result.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.a().contains(oldSku)) {
                    oldToken = purchase.b();
                    break;
                }
            }
        }
        AppComponent flowBuilder = new AppComponent(18);
        a_2 updateParams = new a_2();
        updateParams.a = oldToken != null;
        updateParams.c = oldToken;
        updateParams.b = 2;
        flowBuilder.secondary = updateParams;
        flowBuilder.primary = new ArrayList<>(paramsList);
        manager.billingClient.e(activity, flowBuilder.buildFlowParams());
    }
}
