/*
 * A source-retained annotation of int font constants: NONE is -1 and the named fonts are numbered
 * consecutively from 0 to 21.
 */
package ru.quavilio.skin_pack_for_mcpe.image_editor.repository;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep public @interface FontManager$Font {
	/**
	 * Because -1 lies outside the range 0 to 21, NONE can never collide with a font index.
	 */
	int NONE = -1;
	int ROBOTO = 0;
	int CUPRUM = 1;
	int EXO2 = 2;
	int RUDA = 3;
	int COMFORTAA = 4;
	int AMATIC_SC = 5;
	int CAVEAT = 6;
	int LOBSTER = 7;
	int MARCK_SCRIPT = 8;
	int UNDERDOG = 9;
	int PODKOVA = 10;
	int PRESS_START_2P = 11;
	int BAD_SCRIPT = 12;
	int ALEGREYA_SC = 13;
	int CORMORANT_INFANT = 14;
	int VOLLKORN = 15;
	int PANGOLIN = 16;
	int PACIFICO = 17;
	int RUSLAN_DISPLAY = 18;
	int GABRIELA = 19;
	int NEUCHA = 20;
	int KELLY_SLAB = 21;
}
