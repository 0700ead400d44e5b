// Stand-in for a Google Play Billing client internal (R8-renamed builder or task, as BillingManager calls it).
package androidx.emoji2.text;

import com.android.billingclient.api.f;

/** Query purchases params builder (product type in b) and acknowledge params (purchase token in b). */
public final class n_2 {
    public String b;

    public f a() {
        if (b == null) throw new IllegalArgumentException("Product type must be set");
        f params = new f();
        params.b = b;
        return params;
    }
}
