// Stand-in for a Google Play Billing client internal (R8-renamed builder or task, as BillingManager calls it).
package androidx.appcompat.widget;

/** Subscription update params: replacement mode in b; a = whether an old purchase is given. */
public final class a_2 {
    public boolean a;
    public int b;
    public String c;
}
