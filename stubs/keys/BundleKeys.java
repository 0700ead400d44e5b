// Stand-in for Play Asset Delivery's state-bundle key helper (R8-renamed): a pack's entry is "<key>:<pack>".
package keys;

public final class BundleKeys {
    private BundleKeys() {
    }

    public static String forPack(String key, String pack) {
        return key + ":" + pack;
    }
}
