// Stand-in for the Google Play Billing client (the billing service is not here): the proxy activity that relays a billing dialog's result.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** the receiver waiting for the external offer dialog's result */
    public ResultReceiver y;
}
