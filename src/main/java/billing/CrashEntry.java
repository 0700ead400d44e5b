package billing;

/** The consumable products: donations can be bought again and again. */
public final class CrashEntry {
    static final String[] consumableSkus = {"donate_1_5_dollar", "donate_3_dollars", "donate_5_dollars",
            "donate_10_dollars", "donate_15_dollars", "donate_30_dollars", "donate_50_dollars", "donate_100_dollars"};

    private CrashEntry() {
    }
}
