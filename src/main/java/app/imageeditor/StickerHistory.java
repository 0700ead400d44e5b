/*
 * ViewModel holding stickers by integer id in insertion order, with nextId as the next id to
 * assign.
 */
package app.imageeditor;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

import stickers.BankItem;

public class StickerHistory extends ViewModel {
	public final LinkedHashMap<Integer, BankItem> stickers = new LinkedHashMap<>();

	public int nextId = 0;
}
