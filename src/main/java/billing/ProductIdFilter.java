package billing;

import com.android.billingclient.api.ProductDetails;

import java.util.function.Predicate;

/** Matches the product details of one product id. */
public final class ProductIdFilter implements Predicate<ProductDetails> {
    public final String sku;

    public ProductIdFilter(String sku) {
        this.sku = sku;
    }

    @Override
    public boolean test(ProductDetails productDetails) {
        return productDetails != null && productDetails.c.equals(sku);
    }
}
