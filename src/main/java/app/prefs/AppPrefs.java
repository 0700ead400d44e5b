/*
 * Holds the app's settings, purchase state and editor data as a lazily created, process-wide
 * singleton backed by the "SkinPackPrefs" preferences file. The constructor reads each stored
 * value once into public fields. It first moves a lone legacy bought SKU into the list format,
 * then parses the ';'-joined SKU and pack lists and decodes the gallery. After that the fields are
 * only in-memory copies: changing one does not store it, so callers must also call a save method
 * with the matching key. Every list value uses one format: entries joined by ';' with no trailing
 * separator, read back with split.
 */
package app.prefs;

import codec.GalleryCodec;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import ru.quavilio.skin_pack_for_mcpe.App;
import ru.quavilio.skin_pack_for_mcpe.model.BgGalleryItem;

public final class AppPrefs {
    /**
     * Volatile, so a thread that sees a non-null reference also sees the fully built object;
     * getInstance relies on this for double-checked locking.
     */
    public static volatile AppPrefs instance;

    public static AppPrefs getInstance() {
        // Copying the volatile field into a local keeps the common path to one read. The second
        // check inside the lock stops two threads that both saw null from building two instances.
        AppPrefs localInstance = instance;
        if (localInstance == null) {
            synchronized (AppPrefs.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new AppPrefs();
                }
            }
        }
        return localInstance;
    }

    public final SharedPreferences prefs;
    public boolean adsRemoved;
    public boolean proActive = false;
    public boolean debugPurchases;
    public boolean debugDailyDiamonds = false;
    public boolean debugLogs;
    public boolean showNotifications = false;
    public boolean firstDailyDiamonds = false;
    public int appLaunchCounter = 0;
    public int donate1Point5Count = 0;
    public int donate3Count = 0;
    public int donate5Count = 0;
    public int donate10Count = 0;
    public int donate15Count = 0;
    public int donate30Count = 0;
    public int donate50Count = 0;
    public int donate100Count = 0;
    public int donationsShowCount = 0;
    public int diamonds = 0;
    public float soundVolume = 0.2f;
    public long dailyDiamondBonusMillis = 0L;
    public final ArrayList unlockedPacks = new ArrayList();
    public final ArrayList galleryItems = new ArrayList();
    public final ArrayList boughtSkus = new ArrayList();

    public AppPrefs() {
        super();
        // App.instance must already be set before the first getInstance call. Mode 0 is
        // Context.MODE_PRIVATE.
        this.prefs = App.instance.getApplicationContext().getSharedPreferences("SkinPackPrefs", 0);
        // Runs before boughtSkus is filled below. apply() updates the in-memory preferences at
        // once, so the migrated SKU is already under PREF_BOUGHT_SKUS when migrateBoughtSkus reads
        // it.
        this.migrateBoughtSku();
        this.proActive = this.prefs.getBoolean("PREF_PRO_ACTIVE", false);
        this.adsRemoved = this.prefs.getBoolean("PREF_ADS_REMOVED", false);
        this.debugPurchases = this.prefs.getBoolean("PREF_DEBUG_PURCHASES", false);
        this.debugDailyDiamonds = this.prefs.getBoolean("PREF_DEBUG_DAILY_DIAMONDS", false);
        this.debugLogs = this.prefs.getBoolean("PREF_DEBUG_LOGS", false);
        this.showNotifications = this.prefs.getBoolean("PREF_SHOW_NOTIFICATIONS", false);
        // Defaults to true when the key is absent, replacing the field initializer's false.
        this.firstDailyDiamonds = this.prefs.getBoolean("PREF_FIRST_DAILY_DIAMONDS", true);
        this.diamonds = this.prefs.getInt("PREF_DIAMONDS_VALUE", 0);
        // The fallback matches the field initializer, so a missing key and a new object both give
        // 0.2.
        this.soundVolume = this.prefs.getFloat("PREF_SOUND_VOLUME", 0.2f);
        this.dailyDiamondBonusMillis = this.prefs.getLong("PREF_DAILY_DIAMOND_BONUS_MILLIS", 0L);
        this.appLaunchCounter = this.prefs.getInt("PREF_APP_LAUNCH_COUNTER", 0);
        this.donate1Point5Count = this.prefs.getInt("PREF_DONATE_1_POINT_5_DOLLAR_COUNT", 0);
        this.donate3Count = this.prefs.getInt("PREF_DONATE_3_DOLLARS_COUNT", 0);
        this.donate5Count = this.prefs.getInt("PREF_DONATE_5_DOLLARS_COUNT", 0);
        this.donate10Count = this.prefs.getInt("PREF_DONATE_10_DOLLARS_COUNT", 0);
        this.donate15Count = this.prefs.getInt("PREF_DONATE_15_DOLLARS_COUNT", 0);
        this.donate30Count = this.prefs.getInt("PREF_DONATE_30_DOLLARS_COUNT", 0);
        this.donate50Count = this.prefs.getInt("PREF_DONATE_50_DOLLARS_COUNT", 0);
        this.donate100Count = this.prefs.getInt("PREF_DONATE_100_DOLLARS_COUNT", 0);
        this.donationsShowCount = this.prefs.getInt("PREF_DONATIONS_SHOW_COUNT", 0);
        // The list fields are final and start empty, so these addAll calls are what fill them,
        // once per instance.
        this.boughtSkus.addAll(this.migrateBoughtSkus());
        this.unlockedPacks.addAll(this.migrateUnlockedPacks());
        this.galleryItems.addAll(this.loadGallery());
    }

    private ArrayList loadGallery() {
        String raw = this.prefs.getString("PREF_IMAGE_EDITOR_GALLERY", null);
        // A null or empty stored string gives an empty list without calling GalleryCodec.decode.
        return TextUtils.isEmpty(raw) ? new ArrayList() : GalleryCodec.decode(raw);
    }

    private void migrateBoughtSku() {
        // The old key is removed only when it held a non-empty SKU, so an empty legacy value stays
        // stored and is checked again on each construction.
        if (this.prefs.contains("PREF_BOUGHT_SKU")) {
            String sku = this.prefs.getString("PREF_BOUGHT_SKU", "");
            if (!TextUtils.isEmpty(sku)) {
                if (!this.boughtSkus.contains(sku) && !TextUtils.isEmpty(sku)) {
                    this.boughtSkus.add(sku);
                    this.saveBoughtSkus();
                }
                this.removePref("PREF_BOUGHT_SKU");
            }
        }
    }

    private ArrayList migrateBoughtSkus() {
        String skus = this.prefs.getString("PREF_BOUGHT_SKUS", "");
        // Checked first because "".split(";") returns one empty entry, which would otherwise
        // become a bogus SKU. For example, "a;b" gives ["a", "b"].
        if (TextUtils.isEmpty(skus)) {
            return new ArrayList();
        }
        String[] split = skus.split(";");
        ArrayList list = new ArrayList();
        for (String string : split) {
            list.add(string);
        }
        return list;
    }

    public final void saveBoughtSkus() {
        StringBuilder raw = new StringBuilder();
        // Puts ';' between entries but not after the last, so ["a", "b"] gives "a;b" and an empty
        // list gives "", which migrateBoughtSkus reads back as empty. An entry containing ';'
        // would be read back as two entries.
        for (int i = 0; i < this.boughtSkus.size(); ++i) {
            raw.append((String) this.boughtSkus.get(i));
            if (i + 1 >= this.boughtSkus.size()) continue;
            raw.append(";");
        }
        this.saveString("PREF_BOUGHT_SKUS", raw.toString());
    }

    private ArrayList migrateUnlockedPacks() {
        String packs = this.prefs.getString("UNLOCKED_PACKS", "");
        if (TextUtils.isEmpty(packs)) {
            return new ArrayList();
        }
        // Pack ids are stored as decimal text, so "3;7" becomes [3, 7]. A piece that is not an
        // integer makes Integer.valueOf throw NumberFormatException, which is caught neither here
        // nor in the constructor.
        String[] split = packs.split(";");
        ArrayList list = new ArrayList();
        for (String pack : split) {
            list.add(Integer.valueOf(pack));
        }
        return list;
    }

    public final boolean isPackUnlocked(int id) {
        // Pro status unlocks every pack whatever the list holds. Otherwise a linear scan runs:
        // with [3, 7] stored, id 7 returns true and id 5 returns false.
        if (this.proActive) {
            return true;
        }
        for (int i = 0; i < this.unlockedPacks.size(); ++i) {
            // The cast unboxes each entry, so it is compared with id by value.
            if ((Integer) this.unlockedPacks.get(i) != id) continue;
            return true;
        }
        return false;
    }

    public final BgGalleryItem getCurrentBackground() {
        String raw = this.prefs.getString("PREF_CURRENT_BACKGROUND", null);
        // No stored key means no background, so null is returned before any decoding.
        if (raw == null) {
            return null;
        }
        // Flag 0 is Base64.DEFAULT.
        byte[] bytes = Base64.decode(raw, 0);
        Object item = null;
        try {
            Object read;
            // try-with-resources closes the stream before the object is kept. Any exception or
            // OutOfMemoryError while reading goes to the catch below and leaves item null.
            try (ObjectInputStream stream = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
                read = stream.readObject();
            }
            item = read;
        } catch (Exception | OutOfMemoryError e) {
            // Unreadable data leaves no background.
        }
        // A failed read returns null here. A stored object of another class makes this cast throw
        // ClassCastException.
        return (BgGalleryItem) item;
    }

    public final ArrayList getEditorColors() {
        String colors = this.prefs.getString("PREF_EDITOR_COLOR_LIST", "");
        if (TextUtils.isEmpty(colors)) {
            // Returns a new ArrayList copy of EditorPrefs.defaultPalette, so callers can change it
            // without touching the shared array.
            return new ArrayList(Arrays.asList(EditorPrefs.defaultPalette));
        }
        // Colors are stored as signed decimal ints; opaque red, 0xFFFF0000, is "-65536". Unlike
        // EditorPrefs.parsePalette, a bad entry here throws NumberFormatException instead of being
        // skipped.
        String[] split = colors.split(";");
        ArrayList list = new ArrayList();
        for (String color : split) {
            list.add(Integer.valueOf(color));
        }
        return list;
    }

    public final void saveEditorColors(ArrayList colors) {
        StringBuilder builder = new StringBuilder();
        // Writes the format getEditorColors reads: [-65536, -16777216] becomes "-65536;-16777216",
        // and an empty list stores "", which reads back as the default palette.
        for (int i = 0; i < colors.size(); ++i) {
            builder.append((Integer)colors.get(i));
            if (i + 1 >= colors.size()) continue;
            builder.append(";");
        }
        this.saveString("PREF_EDITOR_COLOR_LIST", builder.toString());
    }

    public final void saveString(String key, String value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value. The same holds for the other save methods and
        // removePref.
        this.prefs.edit().putString(key, value).apply();
    }

    /**
     * Takes the value before the key, unlike saveString and saveBoolean.
     */
    public final void saveInt(int value, String key) {
        this.prefs.edit().putInt(key, value).apply();
    }

    public final void saveBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public final void removePref(String key) {
        this.prefs.edit().remove(key).apply();
    }
}
