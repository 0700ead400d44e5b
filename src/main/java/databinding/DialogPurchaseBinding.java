package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ru.quavilio.skin_pack_for_mcpe.R;

/** View binding of R.layout.dialog_purchase: buy with diamonds or by billing. */
public final class DialogPurchaseBinding {
    public final LinearLayout root;
    public final AppCompatTextView title;
    public final AppCompatTextView infoText;
    public final AppCompatTextView priceText;
    public final AppCompatImageView image;
    public final AppCompatImageView closeButton;
    public final LinearLayout firstButton;
    public final LinearLayout secondButton;

    private DialogPurchaseBinding(View root) {
        this.root = (LinearLayout) root;
        title = ActivityMainBinding.find(root, R.id.purchase_title);
        infoText = ActivityMainBinding.find(root, R.id.purchase_info);
        priceText = ActivityMainBinding.find(root, R.id.purchase_price_text);
        image = ActivityMainBinding.find(root, R.id.purchase_image);
        closeButton = ActivityMainBinding.find(root, R.id.purchase_close);
        firstButton = ActivityMainBinding.find(root, R.id.purchase_first);
        secondButton = ActivityMainBinding.find(root, R.id.purchase_second);
    }

    public static DialogPurchaseBinding inflate(LayoutInflater inflater) {
        return new DialogPurchaseBinding(inflater.inflate(R.layout.dialog_purchase, null, false));
    }
}
