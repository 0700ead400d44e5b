// Stand-in for a Google Play Billing client internal (R8-renamed builder or task, as BillingManager calls it).
package common;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.f;

/** Reports a timed-out consume or acknowledge request to its listener. */
public final class BillingTimeout implements Runnable {
    private final b_2 client;
    private final Object listener;

    public BillingTimeout(b_2 client, ConsumeResponseListener listener, f params) {
        this.client = client;
        this.listener = listener;
    }

    public BillingTimeout(b_2 client, int reason, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        BillingResult timeout = new BillingResult(-3, "Timeout communicating with service.");
        client.k(timeout.b);
        if (listener instanceof ConsumeResponseListener) {
            ((ConsumeResponseListener) listener).onResult(timeout);
        } else {
            ((AcknowledgePurchaseResponseListener) listener).onAcknowledgePurchaseResponse(timeout);
        }
    }
}
