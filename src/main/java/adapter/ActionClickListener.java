package adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import app.gallery.dialogs.DialogClickHandler;
import app.gallery.dialogs.DialogManager;
import app.presenter.ControllerRef;
import callback.ActionCallback;
import app.presenter.MainPresenter;
import ru.quavilio.skin_pack_for_mcpe.R;

/**
 * Kind 0: the skin gallery's add cell, which offers a new blank skin or one from an image.
 * Kind 2: a CustomSnackbar's action, which runs its callback.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ((ActionCallback) owner).onAction();
            return;
        }
        MainPresenter presenter = ((ControllerRef) owner).host;
        if (presenter.viewHost == null) return;
        DialogManager manager = presenter.dialogFactory;
        manager.dismissDialog();
        View root = LayoutInflater.from(manager.activity).inflate(R.layout.dialog_new_skin, null, false);
        manager.dialog = new Dialog(manager.activity);
        manager.dialog.setContentView(root);
        root.findViewById(R.id.new_skin_blank).setOnClickListener(new DialogClickHandler(manager, 23));
        root.findViewById(R.id.new_skin_image).setOnClickListener(new DialogClickHandler(manager, 21));
        manager.showDialog();
    }
}
