package ru.quavilio.skin_pack_for_mcpe.image_editor.repository;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The text fonts, in the order of the FontManager$Font constants; each is the asset
 * fonts/<name>.ttf, loaded once.
 */
public final class FontManager {
	private static FontManager instance;
	public final List<String> fonts = Arrays.asList("roboto", "cuprum", "exo2", "ruda", "comfortaa",
			"amatic_sc", "caveat", "lobster", "marck_script", "underdog", "podkova", "press_start_2p",
			"bad_script", "alegreya_sc", "cormorant_infant", "vollkorn", "pangolin", "pacifico",
			"ruslan_display", "gabriela", "neucha", "kelly_slab");
	private final HashMap<Integer, Typeface> loaded = new HashMap<>();

	public static synchronized FontManager getInstance() {
		if (instance == null) instance = new FontManager();
		return instance;
	}

	public synchronized Typeface getTypeface(Context context, @FontManager$Font int font) {
		if (font == FontManager$Font.NONE) return Typeface.DEFAULT;
		Typeface typeface = loaded.get(font);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fonts.get(font) + ".ttf");
			loaded.put(font, typeface);
		}
		return typeface;
	}
}
