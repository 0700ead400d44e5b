// Stand-in for a Google Play Billing client internal (R8-renamed builder or task, as BillingManager calls it).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class o_2 {
    private o_2() {
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    /** The billing result carried by a billing activity's result intent. */
    public static BillingResult c(Intent intent, String tag) {
        if (intent == null) {
            f(tag, "Got null intent!");
            return new BillingResult(6, "An internal error occurred.");
        }
        return new BillingResult(intent.getIntExtra("RESPONSE_CODE", 6), intent.getStringExtra("DEBUG_MESSAGE"));
    }
}
