// Stand-in for a Google Play Billing client internal (R8-renamed builder or task, as BillingManager calls it).
package androidx.emoji2.text;

import java.util.Optional;

public final class w_2 {
    private w_2() {
    }

    public static Object z(Optional<?> optional) {
        return optional.orElse(null);
    }
}
