package billing;

/** The products whose details and prices are loaded at start, by query group. */
public final class Products {
    public static final String[] primaryInApp = new String[4 + 50];
    public static final String[] secondaryInApp = {"donate_1_5_dollar", "donate_3_dollars", "donate_5_dollars",
            "donate_10_dollars", "donate_15_dollars", "donate_30_dollars", "donate_50_dollars", "donate_100_dollars"};
    public static final String[] subscription = {"sub_unlimited_weekly", "sub_unlimited_yearly", "ua_sub_unlimited_weekly",
            "ua_sub_unlimited_yearly", "pao_sub_unlimited_weekly", "pao_sub_unlimited_yearly"};

    static {
        String[] fixed = {"unlimited_one_time", "ua_unlimited_one_time", "pao_unlimited_one_time", "image_editor_backgrounds"};
        System.arraycopy(fixed, 0, primaryInApp, 0, fixed.length);
        // every image-editor sticker is its own product
        for (int i = 1; i <= 50; i++) primaryInApp[fixed.length + i - 1] = "image_editor_sticker_" + i;
    }

    private Products() {
    }
}
