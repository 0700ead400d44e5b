// Stand-in for the Google Play Billing client (the billing service is not here): answers unpaid; only a test's own addPurchase call makes a purchase exist.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import dialogs.PurchaseFlowParams;
import params.ClientOptions;
import app.dispatch.RecyclerHolder;

/**
 * The billing client. It connects at once, lists the products of its catalogue with their prices,
 * owns only the purchases a test adds, and a launched purchase flow ends without a purchase.
 */
public final class b_2 {
    /** Store catalogue: product id to price in micros (USD). */
    public static final Map<String, Long> CATALOGUE = new LinkedHashMap<>();
    /** Owned purchases by product type ("inapp", "subs"); empty unless a test adds one. */
    static final Map<String, List<Purchase>> OWNED = new LinkedHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    static {
        String[][] products = {{"unlimited_one_time", "29990000"}, {"sub_unlimited_weekly", "1990000"},
                {"sub_unlimited_yearly", "19990000"}, {"image_editor_backgrounds", "1990000"},
                {"image_editor_sticker_1", "990000"}, {"donate_1_5_dollar", "1500000"},
                {"donate_3_dollars", "3000000"}, {"donate_5_dollars", "5000000"}, {"donate_10_dollars", "10000000"},
                {"donate_15_dollars", "15000000"}, {"donate_30_dollars", "30000000"},
                {"donate_50_dollars", "50000000"}, {"donate_100_dollars", "100000000"}};
        for (int i = 2; i <= 50; i++) CATALOGUE.put("image_editor_sticker_" + i, 990000L);
        for (String[] p : products) {
            CATALOGUE.put(p[0], Long.parseLong(p[1]));
            if (p[0].contains("unlimited")) {
                CATALOGUE.put("ua_" + p[0], Long.parseLong(p[1]));
                CATALOGUE.put("pao_" + p[0], Long.parseLong(p[1]));
            }
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;
    /** acknowledge supported */
    public boolean l = true;

    public b_2(ClientOptions options, Context context, PurchasesUpdatedListener listener) {
        this.purchasesListener = listener;
    }

    /** A test's own call: the user owns this purchase of the given product type. */
    public static void addPurchase(String productType, Purchase purchase) {
        synchronized (OWNED) {
            OWNED.computeIfAbsent(productType, k -> new ArrayList<>()).add(purchase);
        }
    }

    public static void clearPurchases() {
        synchronized (OWNED) {
            OWNED.clear();
        }
    }

    /** startConnection */
    public void f(BillingClientStateListener listener) {
        handler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(0, ""));
        });
    }

    /** isReady */
    public boolean b() {
        return ready;
    }

    /** queryProductDetailsAsync: the catalogue's entries for the products asked for (the params hold their list). */
    public void c(RecyclerHolder params, ProductDetailsResponseListener listener) {
        ArrayList<ProductDetails> found = new ArrayList<>();
        for (Object entry : (List<?>) params.target) {
            n_2 product = (n_2) entry;
            Long micros = CATALOGUE.get(product.a);
            if (micros == null) continue;
            String price = String.format(java.util.Locale.US, "$%.2f", micros / 1e6);
            if ("subs".equals(product.b)) {
                ArrayList<h> phases = new ArrayList<>();
                phases.add(new h(price, micros));
                ArrayList<i_2> offers = new ArrayList<>();
                offers.add(new i_2(product.a + ":offer", phases));
                found.add(new ProductDetails(product.a, product.b, null, offers));
            } else {
                found.add(new ProductDetails(product.a, product.b, new g_2(price, micros, "USD", product.a + ":offer"), null));
            }
        }
        handler.post(() -> listener.onProductDetailsResponse(new BillingResult(0, ""), found));
    }

    /** queryPurchasesAsync */
    public void d(f params, PurchasesResponseListener listener) {
        ArrayList<Purchase> owned;
        synchronized (OWNED) {
            List<Purchase> list = OWNED.get(params.b);
            owned = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        handler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(ready ? 0 : -1, ""), owned));
    }

    /** launchBillingFlow: nothing can be paid here, so the flow ends as cancelled, without a purchase. */
    public BillingResult e(Activity activity, PurchaseFlowParams params) {
        if (!ready) return u_2.j;
        k("launchBillingFlow: " + ((d_2) params.productDetailsParams.get(0)).a.c);
        handler.post(() -> purchasesListener.onPurchasesUpdated(new BillingResult(1, "User canceled."), null));
        return new BillingResult(0, "");
    }

    /** consume: the purchase with this token is no longer owned. */
    public BillingResult consume(String token) {
        synchronized (OWNED) {
            for (List<Purchase> list : OWNED.values()) {
                for (Purchase p : list) {
                    if (p.b().equals(token)) {
                        list.remove(p);
                        return new BillingResult(0, "");
                    }
                }
            }
        }
        return new BillingResult(8, "Item not owned.");
    }

    /** acknowledge: the purchase with this token is marked acknowledged. */
    public BillingResult acknowledge(String token) {
        synchronized (OWNED) {
            for (List<Purchase> list : OWNED.values()) {
                for (Purchase p : list) {
                    if (p.b().equals(token)) {
                        try {
                            p.c.put("acknowledged", true);
                        } catch (org.json.JSONException e) {
                            return new BillingResult(6, e.getMessage());
                        }
                        return new BillingResult(0, "");
                    }
                }
            }
        }
        return new BillingResult(8, "Item not owned.");
    }

    /** the handler results are delivered on */
    public Handler g() {
        return handler;
    }

    /** the result of a request that could not be scheduled */
    public BillingResult i() {
        return new BillingResult(6, "Request could not be scheduled.");
    }

    /** Runs the request off the main thread; the timeout runnable runs if it takes longer. */
    public Future<?> j(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler resultHandler) {
        Future<?> future = EXECUTOR.submit(task);
        resultHandler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    /** log a billing event */
    public void k(Object entry) {
        Log.w("BillingClient", String.valueOf(entry));
    }
}
