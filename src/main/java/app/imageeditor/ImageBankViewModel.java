/*
 * ViewModel holding an insertion-ordered map and an int version.
 */
package app.imageeditor;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

public class ImageBankViewModel extends ViewModel {

    public final LinkedHashMap bank = new LinkedHashMap<>();
    public int version;
}
