/*
 * Describes one image-editor sticker by an id and a name, and maps the name to a WebP asset path
 * in the image_editor_stickers folder. Two stickers are equal only when both fields match.
 * hashCode and toString are built from the same two fields in the same order. The nested Id
 * annotation holds fifty string constants that can serve as sticker ids.
 */
package ru.quavilio.skin_pack_for_mcpe.image_editor.model;

import base.StickerItemBase;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Objects;

@Keep
public final class Sticker extends StickerItemBase {
	/**
	 * Each Id constant below is this prefix followed by an underscore and a number, for example
	 * image_editor_sticker_7.
	 */
	public static final String STICKER_PREFIX = "image_editor_sticker";
	
	/**
	 * Neither argument is checked, so null is accepted; equals compares through Objects.equals, so
	 * two null fields count as equal.
	 */
	public Sticker(String id, String name) {
		this.id = id;
		this.name = name;
	}
	
	/**
	 * The path uses the name, not the id: a name of "cat" gives "image_editor_stickers/cat.webp",
	 * and a null name gives "image_editor_stickers/null.webp".
	 */
	public String getStickerPath() {
		return "image_editor_stickers/" + name() + ".webp";
	}
	
	private final String id;
	private final String name;
	
	public String name() {
		return this.name;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// The class is final, so only another Sticker can pass this test; a null argument fails
		// instanceof and returns false.
		if (o instanceof Sticker) {
			Sticker sticker = (Sticker)o;
			// Returns true only when both id and name match; a difference in either one gives
			// false.
			return (!Objects.equals(this.id, sticker.id) || !Objects.equals(this.name, sticker.name))?false:true;
		}
		return false;
	}
	
	public String id() {
		return this.id;
	}
	
	@Override
	public final int hashCode() {
		// Equal id and name give an equal array hash, which keeps hashCode consistent with equals;
		// the int arithmetic may overflow and wrap silently.
		int i = Arrays.hashCode(new Object[] { this.id, this.name });
		int j = 31 * i;
		// Adds the identity hash of the Sticker class object, which can differ between process
		// runs, so the result should not be stored.
		i = Sticker.class.hashCode();
		return i + j;
	}
	
	@Override
	public final String toString() {
		// The values array must stay in the same order as the names in fieldList, because index i
		// in one is paired with index i in the other.
		Object[] values = new Object[] { this.id, this.name };
		// Splitting on ";" gives id and name, so the output looks like Sticker[id=a, name=b].
		String fieldList = "id;name";
		String[] fieldNames;
		if (fieldList.length() == 0) {
			fieldNames = new String[0];
		} else {
			fieldNames = fieldList.split(";");
		}
		StringBuilder stringBuilder = new StringBuilder("Sticker[");
		for (int i = 0; i < fieldNames.length; i++) {
			stringBuilder.append(fieldNames[i]);
			stringBuilder.append("=");
			stringBuilder.append(values[i]);
			// Skips the comma separator after the last field, so the closing bracket follows the
			// last value directly.
			if (i != fieldNames.length - 1)
				stringBuilder.append(", ");
		}
		return stringBuilder.append("]").toString();
	}
	
	/**
	 * SOURCE retention means the annotation is dropped at compile time, while its string constants
	 * remain usable in code.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@Keep
	public @interface Id {
		String STICKER_1 = "image_editor_sticker_1";
		String STICKER_2 = "image_editor_sticker_2";
		String STICKER_3 = "image_editor_sticker_3";
		String STICKER_4 = "image_editor_sticker_4";
		String STICKER_5 = "image_editor_sticker_5";
		String STICKER_6 = "image_editor_sticker_6";
		String STICKER_7 = "image_editor_sticker_7";
		String STICKER_8 = "image_editor_sticker_8";
		String STICKER_9 = "image_editor_sticker_9";
		String STICKER_10 = "image_editor_sticker_10";
		String STICKER_11 = "image_editor_sticker_11";
		String STICKER_12 = "image_editor_sticker_12";
		String STICKER_13 = "image_editor_sticker_13";
		String STICKER_14 = "image_editor_sticker_14";
		String STICKER_15 = "image_editor_sticker_15";
		String STICKER_16 = "image_editor_sticker_16";
		String STICKER_17 = "image_editor_sticker_17";
		String STICKER_18 = "image_editor_sticker_18";
		String STICKER_19 = "image_editor_sticker_19";
		String STICKER_20 = "image_editor_sticker_20";
		String STICKER_21 = "image_editor_sticker_21";
		String STICKER_22 = "image_editor_sticker_22";
		String STICKER_23 = "image_editor_sticker_23";
		String STICKER_24 = "image_editor_sticker_24";
		String STICKER_25 = "image_editor_sticker_25";
		String STICKER_26 = "image_editor_sticker_26";
		String STICKER_27 = "image_editor_sticker_27";
		String STICKER_28 = "image_editor_sticker_28";
		String STICKER_29 = "image_editor_sticker_29";
		String STICKER_30 = "image_editor_sticker_30";
		String STICKER_31 = "image_editor_sticker_31";
		String STICKER_32 = "image_editor_sticker_32";
		String STICKER_33 = "image_editor_sticker_33";
		String STICKER_34 = "image_editor_sticker_34";
		String STICKER_35 = "image_editor_sticker_35";
		String STICKER_36 = "image_editor_sticker_36";
		String STICKER_37 = "image_editor_sticker_37";
		String STICKER_38 = "image_editor_sticker_38";
		String STICKER_39 = "image_editor_sticker_39";
		String STICKER_40 = "image_editor_sticker_40";
		String STICKER_41 = "image_editor_sticker_41";
		String STICKER_42 = "image_editor_sticker_42";
		String STICKER_43 = "image_editor_sticker_43";
		String STICKER_44 = "image_editor_sticker_44";
		String STICKER_45 = "image_editor_sticker_45";
		String STICKER_46 = "image_editor_sticker_46";
		String STICKER_47 = "image_editor_sticker_47";
		String STICKER_48 = "image_editor_sticker_48";
		String STICKER_49 = "image_editor_sticker_49";
		String STICKER_50 = "image_editor_sticker_50";
	}
}
