package view;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/** Kind 17: the acknowledge answer; a failure is only logged, the next purchases query tries again. */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final int kind;

    public AcknowledgeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        if (result.a != 0) {
            Log.w("BillingManager", "Acknowledge failed: " + result.b);
        }
    }
}
