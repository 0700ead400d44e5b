package app.imageeditor;

import androidx.lifecycle.P_2;

import java.util.LinkedHashMap;

/**
 * Holds overlay items in insertion order, which is the order they are drawn.
 */
public class ImageBankViewModel extends P_2 {

    public final LinkedHashMap bank = new LinkedHashMap<>();
    public int version;
}
