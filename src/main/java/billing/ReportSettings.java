package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/** Kind 0/1: the in-app/subscription purchases query answer; kind 2: the product details answer. */
public final class ReportSettings implements PurchasesResponseListener, ProductDetailsResponseListener {
    public final BillingManager manager;
    public final int kind;

    public ReportSettings(BillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        if (result.a != 0) {
            return;
        }
        if (kind == 0) {
            manager.inAppQueried = true;
        } else {
            manager.subsQueried = true;
        }
        manager.handlePurchases(purchases);
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetails) {
        if (result.a != 0 || productDetails == null) {
            return;
        }
        for (ProductDetails details : productDetails) {
            if (manager.findProductDetails(details.c) == null) {
                manager.productDetailsList.add(details);
            }
        }
        manager.refreshPrices();
    }
}
