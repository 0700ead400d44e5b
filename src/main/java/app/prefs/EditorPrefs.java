/*
 * Keeps the image editor's purchase state and text palette as a lazily created singleton backed by
 * the "ImageEditorPrefs" preferences file. The constructor loads two bought-background flags, two
 * sticker lists and the text color palette into fields. The flags and sticker lists come in pairs,
 * one for diamond purchases and one for billing, and a boolean billing argument picks between
 * them. setBackgroundBought changes a flag and its key together, while saveStickers stores
 * whichever list the caller has already changed in memory. Lists are stored as ';'-joined strings.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class EditorPrefs {
    /**
     * Eighteen colors used when no palette is stored. getEditorColors and parsePalette copy it
     * into a new list rather than returning the array.
     */
    public static final Integer[] defaultPalette = new Integer[]{
            Color.parseColor("#000000"),
            Color.parseColor("#FF0000"),
            Color.parseColor("#FFA500"),
            Color.parseColor("#FFFF00"),
            Color.parseColor("#008000"),
            Color.parseColor("#00FFFF"),
            Color.parseColor("#0000FF"),
            Color.parseColor("#9C27B0"),
            Color.parseColor("#607D8B"),
            Color.parseColor("#9E9E9E"),
            Color.parseColor("#795548"),
            Color.parseColor("#FF5722"),
            Color.parseColor("#8BC34A"),
            Color.parseColor("#009688"),
            Color.parseColor("#3F51B5"),
            Color.parseColor("#E91E63"),
            Color.parseColor("#CDDC39"),
            Color.parseColor("#FFC107")};

    public static volatile EditorPrefs instance;

    public static EditorPrefs getInstance(Context context) {
        // The context is used only by the call that creates the instance; later calls ignore it.
        EditorPrefs localInstance = instance;
        if (localInstance == null) {
            synchronized (EditorPrefs.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new EditorPrefs(context);
                }
            }
        }
        return localInstance;
    }

    public final SharedPreferences prefs;

    public boolean backgroundsBoughtDiamonds = false;
    public boolean backgroundsBoughtBilling = false;
    public final ArrayList diamondStickers = new ArrayList();
    public final ArrayList billingStickers = new ArrayList();
    public final ArrayList textColorPalette = new ArrayList();

    public EditorPrefs(Context context) {
        // This is a separate file from AppPrefs's "SkinPackPrefs", so keys here cannot clash with
        // keys there. Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("ImageEditorPrefs", 0);
        this.backgroundsBoughtDiamonds = this.prefs.getBoolean("PREF_IMAGE_EDITOR_BOUGHT_BACKGROUNDS_DIAMONDS", false);
        this.backgroundsBoughtBilling = this.prefs.getBoolean("PREF_IMAGE_EDITOR_BOUGHT_BACKGROUNDS_BILLING", false);
        // false selects the diamonds key and true the billing key.
        this.diamondStickers.addAll(this.loadStickers(false));
        this.billingStickers.addAll(this.loadStickers(true));
        // An absent key gives "", which parsePalette turns into the default palette.
        String rawPalette = this.prefs.getString("PREF_IMAGE_EDITOR_TEXT_COLOR_PALETTE", "");
        ArrayList palette = EditorPrefs.parsePalette(rawPalette);
        final ArrayList colors = palette;
        this.textColorPalette.addAll(colors);
    }

    public final ArrayList loadStickers(boolean billing) {
        String key = billing ? "PREF_IMAGE_EDITOR_BOUGHT_STICKERS_BILLING" : "PREF_IMAGE_EDITOR_BOUGHT_STICKERS_DIAMONDS";
        String raw = this.prefs.getString(key, "");
        // Returns early because "".split(";") would give one empty entry. Otherwise "a;b" gives
        // ["a", "b"].
        if (TextUtils.isEmpty(raw)) {
            return new ArrayList();
        }
        String[] split = null;
        split = raw.split(";");
        final ArrayList list = new ArrayList();
        for (String string : split) {
            list.add(string);
        }
        return list;
    }

    // Entries that are not numbers are skipped; an empty value gives the default palette.
    private static ArrayList parsePalette(String rawPalette) {
        ArrayList palette;
        // Only an empty value falls back to the defaults. A stored value whose entries all fail to
        // parse gives an empty list, and "-65536;x" gives [-65536].
        if (rawPalette != null && !TextUtils.isEmpty(rawPalette)) {
            palette = new ArrayList();
            String[] components = rawPalette.split(";");
            int count = components.length;
            int i = 0;
            while (i < count) {
                String colorText = components[i];
                try {
                    palette.add(Integer.parseInt(colorText));
                } catch (NumberFormatException ignored) {
                }
                ++i;
            }
        } else {
            palette = new ArrayList(Arrays.asList(defaultPalette));
        }
        return palette;
    }

    public final void setBackgroundBought(boolean bought, boolean billing) {
        // Sets the field and its stored key together, so the in-memory flag and the file stay in
        // step.
        if (billing) {
            this.backgroundsBoughtBilling = bought;
            this.prefs.edit().putBoolean("PREF_IMAGE_EDITOR_BOUGHT_BACKGROUNDS_BILLING", bought).apply();
        } else {
            this.backgroundsBoughtDiamonds = bought;
            this.prefs.edit().putBoolean("PREF_IMAGE_EDITOR_BOUGHT_BACKGROUNDS_DIAMONDS", bought).apply();
        }
    }

    public final void saveStickers(boolean billing) {
        // Callers change billingStickers or diamondStickers in place, then call this to store it.
        // An empty list stores "", which loadStickers reads back as empty.
        ArrayList stickers = billing ? this.billingStickers : this.diamondStickers;
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < stickers.size(); ++i) {
            raw.append((String)stickers.get(i));
            if (i + 1 >= stickers.size()) continue;
            raw.append(";");
        }
        String key = billing ? "PREF_IMAGE_EDITOR_BOUGHT_STICKERS_BILLING" : "PREF_IMAGE_EDITOR_BOUGHT_STICKERS_DIAMONDS";
        this.prefs.edit().putString(key, raw.toString()).apply();
    }
}
