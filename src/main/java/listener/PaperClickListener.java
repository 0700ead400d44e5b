package listener;

import android.view.View;
import android.widget.ImageView;

import ru.quavilio.skin_pack_for_mcpe.customview.PaperView;

/** Paper view buttons: 0 zooms in, 1 zooms out, 2 undoes the last picture. */
public final class PaperClickListener implements View.OnClickListener {
    public final PaperView view;
    public final int kind;

    public PaperClickListener(PaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        ImageView image = (ImageView) view.binding.imageView;
        switch (kind) {
            case 0: image.setScaleX(image.getScaleX() * 1.25f); image.setScaleY(image.getScaleY() * 1.25f); break;
            case 1: image.setScaleX(image.getScaleX() / 1.25f); image.setScaleY(image.getScaleY() / 1.25f); break;
            default: view.painter.undo(); break;
        }
    }
}
