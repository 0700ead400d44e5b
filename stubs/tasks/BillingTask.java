// Stand-in for a Google Play Billing client internal (R8-renamed builder or task, as BillingManager calls it).
package tasks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.f;

import java.util.concurrent.Callable;

/** Kind 1: consume a purchase; kind 6: acknowledge it. The result goes to the listener on the client's handler. */
public final class BillingTask implements Callable<Object> {
    private final b_2 client;
    private final Object params;
    private final Object listener;
    private final int kind;

    public BillingTask(b_2 client, Object params, Object listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 1) {
            BillingResult result = client.consume(((f) params).a);
            client.g().post(() -> ((ConsumeResponseListener) listener).onResult(result));
        } else {
            BillingResult result = client.acknowledge(((androidx.emoji2.text.n_2) params).b);
            client.g().post(() -> ((AcknowledgePurchaseResponseListener) listener).onAcknowledgePurchaseResponse(result));
        }
        return null;
    }
}
