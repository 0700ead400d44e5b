// Stand-in for a Google Play Billing client internal (R8-renamed builder or task, as BillingManager calls it).
package binding;

/** Product details params builder. */
public final class PickerBinding {
    public final int kind;
    public Object productDetails;
    public Object offerToken;

    public PickerBinding(int kind) {
        this.kind = kind;
    }
}
