package presenter;

import app.prefs.EditorPrefs;
import app.presenter.ActionRunnable;
import app.presenter.MainPresenter;
import app.presenter.RewardAdController;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

/**
 * A dialog's follow-up step. Kind 0: the image-editor backgrounds bought with diamonds are unlocked
 * and shown; kind 1: the save dialog opens, returning to the gallery afterwards.
 */
public final class DelayedAction implements Runnable {
    public final RewardAdController owner;
    public final int kind;

    public DelayedAction(RewardAdController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainPresenter presenter = owner.host;
        if (presenter.viewHost == null || ((MainActivity) presenter.viewHost).isFinishing()) return;
        if (kind == 0) {
            EditorPrefs.getInstance((MainActivity) presenter.viewHost).setBackgroundBought(true, false);
            new ActionRunnable(owner, 4).run();
        } else {
            presenter.dialogFactory.showShareDialog(true);
        }
    }
}
