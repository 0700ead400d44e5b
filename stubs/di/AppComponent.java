// Stand-in for a Google Play Billing client internal (R8-renamed builder or task, as BillingManager calls it).
package di;

import com.android.billingclient.api.n_2;

import java.util.ArrayList;
import java.util.List;

import dialogs.PurchaseFlowParams;

/** Kind 18: billing flow params builder; kind 19: query product builder. */
public final class AppComponent {
    public final int kind;
    public Object primary;
    public Object secondary;

    public AppComponent(int kind) {
        this.kind = kind;
    }

    /** UMP's application component (MultiListener kind 3): the application it was made for. */
    public AppComponent(android.app.Application application) {
        this(3);
        this.primary = application;
    }

    @SuppressWarnings("unchecked")
    public PurchaseFlowParams buildFlowParams() {
        List<Object> products = (List<Object>) primary;
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        return new PurchaseFlowParams(new ArrayList<>(products), secondary);
    }

    public n_2 buildProduct() {
        if (primary == null) throw new IllegalArgumentException("Product id must be provided.");
        if (secondary == null) throw new IllegalArgumentException("Product type must be provided.");
        return new n_2((String) primary, (String) secondary);
    }
}
