// Stand-in for a Google Play Billing client internal (R8-renamed builder or task, as BillingManager calls it).
package params;

/** Billing client options (pending purchases enabled). */
public final class ClientOptions {
    public final int kind;

    public ClientOptions(int kind) {
        this.kind = kind;
    }
}
