package pricing;

import java.util.Locale;

/** Display prices from the store's price data. */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /**
     * The store's formatted price; with perWeek, the yearly price spread over 52 weeks, written
     * in the same currency format.
     */
    public static String format(long priceMicros, String formattedPrice, boolean perWeek) {
        if (!perWeek) {
            return formattedPrice;
        }
        String weekly = String.format(Locale.US, "%.2f", priceMicros / 52.0 / 1_000_000.0);
        return formattedPrice.replaceFirst("\\d[\\d.,\\s]*\\d|\\d", weekly);
    }
}
