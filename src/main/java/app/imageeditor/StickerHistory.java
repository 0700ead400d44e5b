package app.imageeditor;

import androidx.lifecycle.P_2;

import java.util.LinkedHashMap;

import stickers.BankItem;

public class StickerHistory extends P_2 {
	/**
	 * Insertion order is kept, so stickers draw in the order they were added; keys come from
	 * nextId.
	 */
	public final LinkedHashMap<Integer, BankItem> stickers = new LinkedHashMap<>();

	public int nextId = 0;
}
