package ru.quavilio.skin_pack_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.widget.TextView;

import java.security.PublicKey;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import com.android.billingclient.api.b_2;

import app.prefs.AppPrefs;
import app.prefs.EditorPrefs;
import app.util.SkinConverter;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PurchaseRulesTest {

    @Before
    public void freshState() {
        AppPrefs.instance = null;
        EditorPrefs.instance = null;
        b_2.clearPurchases();
    }

    private static MainActivity start() {
        return PurchasePackJobsTest.start();
    }

    private static String lastLaunched() {
        String sku = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingClient")) {
            if (item.msg.startsWith("launchBillingFlow: ")) sku = item.msg.substring("launchBillingFlow: ".length());
        }
        return sku;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signatureCheckRefusesUnsignedAndMalformedPurchaseData() throws Exception {
        PublicKey key = SkinConverter.loadPublicKey();
        String data = "{\"orderId\":\"GPA.0000-0000\",\"packageName\":\"ru.quavilio.skin_pack_for_mcpe\","
                + "\"productId\":\"unlimited_one_time\",\"purchaseState\":0,\"purchaseToken\":\"token-1\"}";
        byte[] lookalike = new byte[256];
        for (int i = 0; i < lookalike.length; i++) lookalike[i] = (byte) (i * 31 + 7);
        assertFalse(SkinConverter.verifySignature(key, data, Base64.encodeToString(lookalike, Base64.NO_WRAP)));
        assertFalse(SkinConverter.verifySignature(key, data, "not*a*base64*signature"));
        assertFalse(SkinConverter.verifySignature(key, data, Base64.encodeToString(new byte[3], Base64.NO_WRAP)));
    }

    @Test
    public void eachProTabAsksForItsOwnSku() {
        MainActivity activity = start();
        activity.findViewById(R.id.tab_first).performClick();
        activity.findViewById(R.id.pro_buy).performClick();
        assertEquals("ua_sub_unlimited_weekly", lastLaunched());
        activity.findViewById(R.id.tab_second).performClick();
        activity.findViewById(R.id.pro_buy).performClick();
        assertEquals("ua_sub_unlimited_yearly", lastLaunched());
        activity.findViewById(R.id.tab_diamonds).performClick();
        activity.findViewById(R.id.pro_buy).performClick();
        assertEquals("ua_unlimited_one_time", lastLaunched());
        activity.findViewById(R.id.donate_1_5).performClick();
        assertEquals("donate_1_5_dollar", lastLaunched());
        activity.findViewById(R.id.donate_100).performClick();
        assertEquals("donate_100_dollars", lastLaunched());
    }

    @Test
    public void pricesShownComeFromTheStoreProductDetails() {
        MainActivity activity = start();
        assertTrue(text(activity, R.id.pro_weekly), text(activity, R.id.pro_weekly).endsWith(" · $1.99"));
        assertTrue(text(activity, R.id.pro_yearly), text(activity, R.id.pro_yearly).endsWith(" · $19.99"));
        assertTrue(text(activity, R.id.pro_one_time), text(activity, R.id.pro_one_time).endsWith(" · $29.99"));
        activity.findViewById(R.id.store_support).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(text(activity, R.id.donate_1_5), text(activity, R.id.donate_1_5).endsWith(" · $1.50"));
        assertTrue(text(activity, R.id.store_backgrounds), text(activity, R.id.store_backgrounds).endsWith(" · $1.99"));
    }
}
