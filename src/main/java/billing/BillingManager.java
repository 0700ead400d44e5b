/*
 * Runs in-app purchases and subscriptions through a billing client that it creates, starts and
 * retries from its constructor. Purchases arrive through onPurchasesUpdated and through the
 * ReportSettings listeners created in queryPurchases, and they are handed to handlePurchases. That
 * method verifies each purchase's signature, consumes or acknowledges it, and, once both
 * inAppQueried and subsQueried are true, pushes premium, backgrounds, stickers and bought-SKU
 * state to the callback and to stored preferences. launchPurchase and launchSubscription look up
 * cached product details and fall back to callback.postToUi on any failure. refreshPrices replaces
 * the constructor's fallback price strings with formatted store prices.
 */
package billing;

import app.core.MultiListener;

import app.util.SkinConverter;

import view.AcknowledgeListener;

import dialogs.PurchaseFlowParams;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.emoji2.text.n_2;
import androidx.emoji2.text.w_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.s_2;
import com.android.billingclient.api.u_2;

import app.presenter.ActionRunnable;
import app.presenter.ListActionRunnable;
import app.presenter.MainPresenter;
import app.presenter.RewardAdController;

import app.prefs.AppPrefs;
import app.prefs.EditorPrefs;

import app.host.ActivityRef;

import app.skin.util.SkinUtilsKt;

import pricing.PriceFormatter;

import di.AppComponent;

import callbacks.ConsumeCallback;

import app.session.FragmentTransitionCallback;

import binding.PickerBinding;

import app.dispatch.RecyclerHolder;

import tasks.BillingTask;

import common.BillingTimeout;

import params.ClientOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

/**
 * Registers itself as the client's PurchasesUpdatedListener in the constructor, so purchase
 * results come back into onPurchasesUpdated.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    /**
     * May be null. launchPurchase, launchSubscription and handlePurchases check it before use, and
     * the ownership block in handlePurchases is skipped when it is null.
     */
    public RewardAdController callback;
    /**
     * Verified purchases that are not dispatched as new donations. A purchase is added only when
     * purchases.contains finds no equal entry, and the ownership summary in handlePurchases is
     * built from this list.
     */
    public final ArrayList<Purchase> purchases;
    public final ArrayList<ProductDetails> productDetailsList;
    /**
     * Purchases already sent for consumption. Each purchase is added before its consume request
     * goes out, so a later pass over the same purchase neither consumes it again nor dispatches it
     * again as a new donation.
     */
    public final HashSet<Purchase> handledPurchases;
    /**
     * Maps a SKU, or the key "save_price", to a display price string. The constructor fills in
     * fixed fallback values, and refreshPrices overwrites only the entries it can format from
     * store data.
     */
    public final HashMap<String, String> prices;
    static final String SKU_BACKGROUNDS = "image_editor_backgrounds";
    static final String SKU_PREMIUM = "unlimited_one_time";
    static final String SKU_STICKER_1 = "image_editor_sticker_1";
    public static final String SKU_SUB_UNLIMITED_WEEKLY = "sub_unlimited_weekly";
    public static final String SKU_SUB_UNLIMITED_YEARLY = "sub_unlimited_yearly";
    public com.android.billingclient.api.b_2 billingClient;
    public boolean billingReady = false;
    public boolean inAppQueried = false;
    public boolean subsQueried = false;
    public static final Handler mainHandler;
    /**
     * Delay for the next scheduleRetry call. It doubles after each retry and is capped at 900000
     * ms, so the delays run 1000, 2000, 4000 ms and so on up to 512000, after which every retry
     * waits 900000.
     */
    public long retryDelayMs = 1000L;
    /**
     * Receives the product-details response in querySkuDetails. Mode 2 is one of the three mode
     * values; queryPurchases creates modes 0 and 1.
     */
    public final ReportSettings queryResponseHandler = new ReportSettings(this, 2);

    static {
        // Bound to the main looper so that the retries posted by scheduleRetry run on the UI
        // thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public BillingManager(Activity activity, RewardAdController callback) {
        this.purchases = new ArrayList<>();
        this.productDetailsList = new ArrayList<>();
        this.handledPurchases = new HashSet<>();
        this.prices = new HashMap<>();
        this.callback = callback;
        this.prices.put(SKU_SUB_UNLIMITED_WEEKLY, "1.99$");
        this.prices.put(SKU_SUB_UNLIMITED_YEARLY, "19.99$");
        this.prices.put(SKU_PREMIUM, "29.99$");
        this.prices.put("donate_1_5_dollar", "1.5$");
        this.prices.put("donate_3_dollars", "3$");
        this.prices.put("donate_5_dollars", "5$");
        this.prices.put("donate_10_dollars", "10$");
        this.prices.put("donate_15_dollars", "15$");
        this.prices.put("donate_30_dollars", "30$");
        this.prices.put("donate_50_dollars", "50$");
        this.prices.put("donate_100_dollars", "100$");
        this.prices.put(SKU_STICKER_1, "0.99$");
        this.prices.put(SKU_BACKGROUNDS, "1.99$");
        this.prices.put("save_price", "0.39$");
        // The client is built with this object as its purchase listener. If f throws
        // SecurityException, construction still completes and a delayed retry is scheduled.
        ClientOptions builder = new ClientOptions(19);
        this.billingClient = new com.android.billingclient.api.b_2(builder, activity, this);
        try {
            this.billingClient.f(new MultiListener(9, this));
        } catch (SecurityException unused) {
            scheduleRetry();
        }
    }

    /**
     * Returns null instead of throwing in three cases: a subscription whose offer list is null or
     * empty, a subscription whose first offer has a null token, and a non-subscription whose a()
     * is null. It throws if a subscription token is empty.
     */
    public static com.android.billingclient.api.d_2 buildParams(ProductDetails productDetails) {
        if (productDetails.d.equals("subs")) {
            List<i_2> offers = productDetails.h;
            // Both branches read field a of the first offer. Later offers are never considered.
            String validToken = (offers == null || offers.isEmpty()) ? null : SkinUtilsKt.isAndroid15OrNewer() ? ((i_2) offers.get(0)).a : offers.get(0).a;
            if (validToken == null) {
                return null;
            }
            PickerBinding builder = new PickerBinding(19);
            builder.productDetails = productDetails;
            // This token from a() is always overwritten at the next assignment for subscriptions,
            // so the first offer's token is the one that is sent.
            if (productDetails.a() != null) {
                String str = productDetails.a().d;
                if (str != null) {
                    builder.offerToken = str;
                }
            }
            if (TextUtils.isEmpty(validToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            builder.offerToken = validToken;
            if ((ProductDetails) builder.productDetails != null) {
                return new com.android.billingclient.api.d_2(builder);
            }
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        // The one-time path needs a(), because its token is the only offer token available here.
        if (productDetails.a() == null) {
            return null;
        }
        PickerBinding builder2 = new PickerBinding(19);
        builder2.productDetails = productDetails;
        if (productDetails.a() != null) {
            String str2 = productDetails.a().d;
            if (str2 != null) {
                builder2.offerToken = str2;
            }
        }
        if ((ProductDetails) builder2.productDetails == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        // For a product with a non-null offer list, the builder must already hold a token from
        // a(). Otherwise construction fails with a NullPointerException.
        if (((ProductDetails) builder2.productDetails).h != null && ((String) builder2.offerToken) == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        return new com.android.billingclient.api.d_2(builder2);
    }

    /**
     * Returns the first cached entry whose c equals sku, or null if none matches. It returns null
     * when productDetailsList is still empty because details have not been queried.
     */
    public final ProductDetails findProductDetails(String sku) {
        // On API 24 and later a stream with ProductIdFilter is used. Older versions walk the list
        // by hand and skip null entries.
        if (Build.VERSION.SDK_INT >= 24) {
            return (ProductDetails) w_2.z(this.productDetailsList.stream().filter(new ProductIdFilter(sku)).findFirst());
        }
        Iterator it = this.productDetailsList.iterator();
        while (it.hasNext()) {
            ProductDetails productDetails = (ProductDetails) it.next();
            if (productDetails != null && productDetails.c.equals(sku)) {
                return productDetails;
            }
        }
        return null;
    }

    /**
     * A null or empty list skips the per-purchase loop but still runs the ownership summary below,
     * so a query that returns nothing still refreshes the stored state.
     */
    public final void handlePurchases(List<Purchase> purchasesList) {
        if (purchasesList != null && !purchasesList.isEmpty()) {
            for (Purchase purchase : purchasesList) {
                // purchaseState 4 marks a pending purchase
                if (purchase.c.optInt("purchaseState", 1) == 4) {
                    continue;
                }
                boolean isValid;
                String signedData = purchase.a;
                String signature;
                // Verification needs both the signed JSON in a and the signature in b. If either
                // is empty, or building the key throws IOException, the purchase counts as
                // invalid.
                if (!TextUtils.isEmpty(signedData)
                        && !TextUtils.isEmpty("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnbKZ0lp8xvkRmrRNW8pv1Nb503UAUsAxUitomRRwnsB8b85hn+GEfy+Pf5jMlqM226Ts+q1PEBSFX38v3Js0zXHi2DY2msJZw4a3w8t+i48JSWpz1RBo3WHb0P9hd8X1tkoY7zKh5AFEeABebNvpR4qBNplDQgSS4HRksmOdFX25usk59uUGQ6yG9VDIxBnLMmV8hQWObzkMrc4Ld4ViN5nKBbktj35xeq3pxSHb9T5FiF1wmRLs1AwBeEzF8YiLmSQw7WaF/O+KW49Mj6b+QMsias11enluq9hUpBwiyyFyyChRYSmNAPbosL13GITrb0qkApEdZmGDUFjbRDLFhwIDAQAB")
                        && !TextUtils.isEmpty(signature = purchase.b)) {
                    try {
                        isValid = SkinConverter.verifySignature(SkinConverter.loadPublicKey(), signedData, signature);
                    } catch (IOException e) {
                        Log.e("IABUtil/Security", "Error generating PublicKey from encoded key: " + e.getMessage());
                        isValid = false;
                    }
                } else {
                    Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
                    isValid = false;
                }
                // Invalid purchases are dropped before any list, prefs or billing call can see
                // them.
                if (!isValid) {
                    continue;
                }
                List<String> productIds = purchase.a();
                // Any one of the eight donation product ids makes the purchase a donation.
                boolean isDonation = productIds.contains("donate_1_5_dollar") || productIds.contains("donate_3_dollars") || productIds.contains("donate_5_dollars") || productIds.contains("donate_10_dollars") || productIds.contains("donate_15_dollars") || productIds.contains("donate_30_dollars") || productIds.contains("donate_50_dollars") || productIds.contains("donate_100_dollars");
                // A donation that is not yet in handledPurchases is posted to the UI with its
                // SKUs, and only while the hosting MainActivity exists and is not finishing. Any
                // other purchase falls to the else branch and is appended to purchases if it is
                // not already there.
                if (isDonation && !this.handledPurchases.contains(purchase)) {
                    RewardAdController callback = this.callback;
                    if (callback != null) {
                        ArrayList donatedSkus = purchase.a();
                        MainPresenter presenter = callback.host;
                        ActivityRef host = presenter.viewHost;
                        if (host != null && !((MainActivity) host).isFinishing()) {
                            Activity activity = (MainActivity) presenter.viewHost;
                            activity.runOnUiThread(new ListActionRunnable(callback, donatedSkus, 0));
                        }
                    }
                } else if (!this.purchases.contains(purchase)) {
                    this.purchases.add(purchase);
                }

                // Set once a consumable product is seen, cleared again by a later non-consumable one
                boolean allAdSku = false;
                for (String sku : (List<String>) purchase.a()) {
                    if (Arrays.asList(CrashEntry.consumableSkus).contains(sku)) {
                        allAdSku = true;
                        continue;
                    }
                    if (allAdSku) {
                        allAdSku = false;
                        break;
                    }
                }
                if (allAdSku) {
                    // Consumption is attempted at most once per purchase object, because
                    // handledPurchases is filled before the request is made. A failed consume is
                    // therefore not retried by this method.
                    if (!this.handledPurchases.contains(purchase)) {
                        this.handledPurchases.add(purchase);
                        String purchaseToken = purchase.b();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        com.android.billingclient.api.f params = new com.android.billingclient.api.f();
                        params.a = purchaseToken;
                        ConsumeCallback callbackWrapper = new ConsumeCallback(this, 2, purchase);
                        com.android.billingclient.api.b_2 client = this.billingClient;
                        // When b() returns false, the notReady result is reported through k and
                        // passed to callbackWrapper at once, so the consume callback still gets a
                        // result.
                        if (!client.b()) {
                            BillingResult notReady = u_2.j;
                            client.k(s_2.a(2, 4, notReady));
                            callbackWrapper.onResult(notReady);
                        } else if (client.j(new BillingTask(client, params, callbackWrapper, 1), 30000L, new BillingTimeout(client, callbackWrapper, params), client.g()) == null) {
                            BillingResult sizeError = client.i();
                            client.k(s_2.a(25, 4, sizeError));
                            callbackWrapper.onResult(sizeError);
                        }
                    }
                } else if (!purchase.c.optBoolean("acknowledged", true)) {
                    String purchaseToken2 = purchase.b();
                    if (purchaseToken2 == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    n_2 params2 = new n_2();
                    params2.b = purchaseToken2;
                    AcknowledgeListener ackListener = new AcknowledgeListener(17);
                    com.android.billingclient.api.b_2 client2 = this.billingClient;
                    // Unlike the consume path, these failure branches only report through k.
                    // ackListener is not called on them.
                    if (!client2.b()) {
                        BillingResult notReady2 = u_2.j;
                        client2.k(s_2.a(2, 3, notReady2));
                    } else if (TextUtils.isEmpty(params2.b)) {
                        com.google.android.gms.internal.play_billing.o_2.f("BillingClient", "Please provide a valid purchase token.");
                        BillingResult tokenError = u_2.g;
                        client2.k(s_2.a(26, 3, tokenError));
                    } else if (!client2.l) {
                        BillingResult unsupported = u_2.b;
                        client2.k(s_2.a(27, 3, unsupported));
                    } else if (client2.j(new BillingTask(client2, params2, ackListener, 6), 30000L, new BillingTimeout(client2, 26, ackListener), client2.g()) == null) {
                        BillingResult sizeError2 = client2.i();
                        client2.k(s_2.a(25, 3, sizeError2));
                    }
                }
            }
        }

        // The summary waits for both the in-app and the subscription answers, so that an owned SKU
        // from the other type is not treated as absent. It does not run while debugPurchases is
        // set.
        if (this.inAppQueried && this.subsQueried && !AppPrefs.getInstance().debugPurchases) {
            if (this.callback != null) {
                boolean premiumOwned = false;
                for (Purchase p : this.purchases) {
                    List<String> skus = p.a();
                    // Premium is owned through any of the base weekly, yearly or one-time SKUs, or
                    // through their "ua_" or "pao_" prefixed forms.
                    if (skus.contains(SKU_SUB_UNLIMITED_WEEKLY) || skus.contains(SKU_SUB_UNLIMITED_YEARLY) || skus.contains(SKU_PREMIUM) || skus.contains("ua_sub_unlimited_weekly") || skus.contains("ua_sub_unlimited_yearly") || skus.contains("ua_unlimited_one_time") || skus.contains("pao_sub_unlimited_weekly") || skus.contains("pao_sub_unlimited_yearly") || skus.contains("pao_unlimited_one_time")) {
                        premiumOwned = true;
                        break;
                    }
                }
                // ActionRunnable mode 1 is posted when premium is owned and mode 0 when it is not.
                // Both need a live, non-finishing MainActivity.
                if (premiumOwned) {
                    RewardAdController callback = this.callback;
                    MainPresenter presenter = callback.host;
                    ActivityRef host = presenter.viewHost;
                    if (host != null && !((MainActivity) host).isFinishing()) {
                        Activity activity = (MainActivity) presenter.viewHost;
                        activity.runOnUiThread(new ActionRunnable(callback, 1));
                    }
                } else {
                    RewardAdController callback = this.callback;
                    MainPresenter presenter = callback.host;
                    ActivityRef host = presenter.viewHost;
                    if (host != null && !((MainActivity) host).isFinishing()) {
                        ActivityRef hostAgain = presenter.viewHost;
                        if (hostAgain != null && !((MainActivity) hostAgain).isFinishing()) {
                            Activity activity = (MainActivity) presenter.viewHost;
                            activity.runOnUiThread(new ActionRunnable(callback, 0));
                        }
                    }
                }
                boolean backgroundsOwned = false;
                for (Purchase p : this.purchases) {
                    if (p.a().contains(SKU_BACKGROUNDS)) {
                        backgroundsOwned = true;
                        break;
                    }
                }
                // The backgrounds flag is written to EditorPrefs first, and then ActionRunnable
                // mode 4 (owned) or mode 3 (not owned) is posted 100 ms later on the main looper.
                if (backgroundsOwned) {
                    RewardAdController callback = this.callback;
                    MainPresenter presenter = callback.host;
                    ActivityRef host = presenter.viewHost;
                    if (host != null && !((MainActivity) host).isFinishing()) {
                        MainActivity activity = (MainActivity) presenter.viewHost;
                        EditorPrefs.getInstance(activity).setBackgroundBought(true, true);
                        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(callback, 4), 100L);
                    }
                } else {
                    RewardAdController callback = this.callback;
                    MainPresenter presenter = callback.host;
                    ActivityRef host = presenter.viewHost;
                    if (host != null && !((MainActivity) host).isFinishing()) {
                        MainActivity activity = (MainActivity) presenter.viewHost;
                        EditorPrefs.getInstance(activity).setBackgroundBought(false, true);
                        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(callback, 3), 100L);
                    }
                }
                // Collects every owned SKU whose id contains "image_editor_sticker", including
                // duplicates across purchases.
                ArrayList<String> stickerSkuList = new ArrayList<>();
                for (Purchase p : this.purchases) {
                    for (String sku : (List<String>) p.a()) {
                        if (sku.contains("image_editor_sticker")) {
                            stickerSkuList.add(sku);
                        }
                    }
                }
                RewardAdController callback = this.callback;
                ActivityRef host = callback.host.viewHost;
                // Here only a null host is checked, not a finishing one. Stored stickers are only
                // ever added, never removed, and empty or already stored ids are skipped before
                // saving.
                if (host != null) {
                    EditorPrefs editorPrefs = EditorPrefs.getInstance((MainActivity) host);
                    for (String sku : stickerSkuList) {
                        ArrayList stickers = editorPrefs.billingStickers;
                        if (!stickers.contains(sku) && !TextUtils.isEmpty(sku)) {
                            stickers.add(sku);
                        }
                    }
                    editorPrefs.saveStickers(true);
                    new Handler(Looper.getMainLooper()).postDelayed(new ListActionRunnable(callback, stickerSkuList, 1), 100L);
                }
            }

            // Builds a list of SKUs from non-pending purchases with no duplicates. This runs even
            // when callback is null.
            ArrayList<String> boughtSkus = new ArrayList<>();
            for (Purchase p : this.purchases) {
                int state = p.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                if (state == 1) {
                    for (String sku : (List<String>) p.a()) {
                        if (!boughtSkus.contains(sku)) {
                            boughtSkus.add(sku);
                        }
                    }
                }
            }
            // The stored list is cleared and saved before it is refilled, so SKUs that are no
            // longer owned drop out. For example, a stored {a, b} followed by owned {b, c} ends as
            // {b, c}.
            AppPrefs prefs = AppPrefs.getInstance();
            prefs.boughtSkus.clear();
            prefs.saveBoughtSkus();
            AppPrefs updatedPrefs = AppPrefs.getInstance();
            for (String sku : boughtSkus) {
                ArrayList stored = updatedPrefs.boughtSkus;
                if (!stored.contains(sku) && !TextUtils.isEmpty(sku)) {
                    stored.add(sku);
                }
            }
            updatedPrefs.saveBoughtSkus();
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List purchasesList) {
        // Only response code 0 is processed. Other codes, such as a cancelled flow, leave every
        // list and pref unchanged.
        if (result.a == 0) {
            handlePurchases(purchasesList);
        }
    }

    /**
     * Requires b() to be true and billingReady to be set. Any failed precondition, missing product
     * details or null params ends in callback.postToUi, so the UI is told that nothing was
     * launched.
     */
    public final void launchPurchase(Activity activity, String sku) {
        if (this.billingClient.b() && this.billingReady) {
            ProductDetails productDetails = findProductDetails(sku);
            if (productDetails == null) {
                if (this.callback != null) {
                    this.callback.postToUi();
                }
                return;
            }
            com.android.billingclient.api.d_2 params = buildParams(productDetails);
            if (params == null) {
                if (this.callback != null) {
                    this.callback.postToUi();
                }
                return;
            } else {
                ArrayList paramsList = new ArrayList();
                paramsList.add(params);
                // The flow carries exactly one product params entry. The update params are fixed
                // to b = 0 and a = true.
                AppComponent flowBuilder = new AppComponent(18);
                androidx.appcompat.widget.a_2 updateParams = new androidx.appcompat.widget.a_2();
                updateParams.b = 0;
                updateParams.a = true;
                flowBuilder.secondary = updateParams;
                flowBuilder.primary = new ArrayList<>(paramsList);
                PurchaseFlowParams flowParams = flowBuilder.buildFlowParams();
                com.android.billingclient.api.b_2 client = this.billingClient;
                client.e(activity, flowParams);
                return;
            }
        }
        if (this.callback != null) {
            this.callback.postToUi();
        }
    }

    /**
     * Passes the same checks as launchPurchase. The purchase flow is not started here: paramsList,
     * the purchaseToken from the caller and the activity are handed to
     * SubscriptionUpgradeListener, which receives the response of the subs query sent through d.
     */
    public final void launchSubscription(MainActivity activity, String sku, String purchaseToken) {
        if (this.billingClient.b() && this.billingReady) {
            ProductDetails productDetails = findProductDetails(sku);
            if (productDetails == null) {
                if (this.callback != null) {
                    this.callback.postToUi();
                }
                return;
            }
            com.android.billingclient.api.d_2 params = buildParams(productDetails);
            if (params == null) {
                if (this.callback != null) {
                    this.callback.postToUi();
                }
                return;
            }
            ArrayList paramsList = new ArrayList();
            paramsList.add(params);
            n_2 subParams = new n_2();
            subParams.b = "subs";
            com.android.billingclient.api.f built = subParams.a();
            this.billingClient.d(built, new SubscriptionUpgradeListener(this, purchaseToken, paramsList, activity));
            return;
        }
        if (this.callback != null) {
            this.callback.postToUi();
        }
    }

    /**
     * All SKUs go into one request and share the single productType given. An empty list sends no
     * request at all.
     */
    public final void querySkuDetails(String productType, List skuList) {
        if (skuList.isEmpty()) {
            return;
        }
        ArrayList products = new ArrayList<>();
        Iterator it = skuList.iterator();
        while (it.hasNext()) {
            String sku = (String) it.next();
            AppComponent builder = new AppComponent(19);
            builder.primary = sku;
            builder.secondary = productType;
            products.add(builder.buildProduct());
        }
        MultiListener listBuilder = new MultiListener(19);
        listBuilder.setProductList(products);
        RecyclerHolder params = new RecyclerHolder(listBuilder);
        com.android.billingclient.api.b_2 client = this.billingClient;
        // The shared handler is reused for every call, so its responses cannot tell one call from
        // another by listener identity.
        ReportSettings listener = this.queryResponseHandler;
        client.c(params, listener);
    }

    /**
     * Both flags are cleared before the two requests go out, so the ownership summary in
     * handlePurchases is skipped until both flags are true again. The in-app query uses mode 0 and
     * the subscription query uses mode 1.
     */
    public final void queryPurchases() {
        this.inAppQueried = false;
        this.subsQueried = false;
        com.android.billingclient.api.b_2 iapClient = this.billingClient;
        n_2 iapParams = new n_2();
        iapParams.b = "inapp";
        iapClient.d(iapParams.a(), new ReportSettings(this, 0));
        com.android.billingclient.api.b_2 subClient = this.billingClient;
        n_2 subParams = new n_2();
        subParams.b = "subs";
        subClient.d(subParams.a(), new ReportSettings(this, 1));
    }

    public final void scheduleRetry() {
        // The retry is posted with the current delay before that delay is doubled. The first retry
        // therefore waits 1000 ms and the second waits 2000 ms.
        mainHandler.postDelayed(new FragmentTransitionCallback(5, this), this.retryDelayMs);
        this.retryDelayMs = Math.min(this.retryDelayMs * 2, 900000L);
    }

    public final void refreshPrices() {
        // Iterates over a copy, so changes made to productDetailsList during the loop do not
        // disturb this iteration.
        ArrayList snapshot = new ArrayList(this.productDetailsList);
        Iterator it = snapshot.iterator();
        while (it.hasNext()) {
            ProductDetails productDetails = (ProductDetails) it.next();
            if (productDetails != null) {
                String sku = productDetails.c;
                String priceStr = null;
                switch (sku) {
                    case "sub_unlimited_weekly":
                    case "sub_unlimited_yearly":
                        List<i_2> offers = productDetails.h;
                        if (offers != null) {
                            // Both branches read the first offer's pricing phases. A null offer
                            // list leaves the price unset.
                            List<com.android.billingclient.api.h> pricingPhases = Build.VERSION.SDK_INT >= 35 ? ((i_2) offers.get(0)).b.a : offers.get(0).b.a;
                            Iterator it2 = pricingPhases.iterator();
                            // The first phase with a non-zero amount gives the price
                            while (it2.hasNext()) {
                                com.android.billingclient.api.h phase = (com.android.billingclient.api.h) it2.next();
                                long amt = phase.b;
                                if (amt > 0) {
                                    boolean isYearly = sku.equals(SKU_SUB_UNLIMITED_YEARLY);
                                    if (isYearly) {
                                        this.prices.put("save_price", PriceFormatter.format(amt, phase.a, true));
                                    }
                                    priceStr = PriceFormatter.format(amt, phase.a, false);
                                    break;
                                }
                            }
                        }
                        break;
                    case "unlimited_one_time":
                    case "image_editor_sticker_1":
                    case "donate_3_dollars":
                    case "donate_5_dollars":
                    case "donate_100_dollars":
                    case "donate_50_dollars":
                    case "donate_15_dollars":
                    case "donate_30_dollars":
                    case "image_editor_backgrounds":
                    case "donate_10_dollars":
                    case "donate_1_5_dollar":
                        // One-time products take their amount and the second argument from a(). A
                        // null a() keeps the fallback price.
                        com.android.billingclient.api.g_2 details = productDetails.a();
                        if (details != null) {
                            priceStr = PriceFormatter.format(details.b, details.a, false);
                        }
                        break;
                    // SKUs that are not listed, including the prefixed premium variants, keep
                    // whatever entry prices already holds.
                    default:
                        break;
                }
                // A null priceStr never overwrites an entry, so a constructor default stays in
                // place whenever no price could be formatted.
                if (priceStr != null) {
                    this.prices.put(sku, priceStr);
                }
            }
        }
    }
}
