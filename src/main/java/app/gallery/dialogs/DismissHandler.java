/*
 * Runs when a DialogManager dialog is dismissed, and the type given at construction picks the
 * follow-up. Type 0 resets the presenter's skinChanged flag when a view host exists, type 1 grants
 * a diamond reward, and every other type only calls dismissDialog.
 */
package app.gallery.dialogs;

import android.content.DialogInterface;

import app.presenter.MainPresenter;
import app.presenter.RewardAdController;
import app.prefs.AppPrefs;
import app.skin.util.SkinUtilsKt;

import app.host.ActivityRef;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int type;
    public final DialogManager dialogManager;

    public DismissHandler(DialogManager dialogManager, int type) {
        this.type = type;
        this.dialogManager = dialogManager;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (type) {
            case 0: {
                RewardAdController rewardAds = dialogManager.host;
                if (rewardAds != null) {
                    MainPresenter controller = rewardAds.host;
                    if (controller.viewHost != null) {
                        controller.skinChanged = false;
                    }
                }

                dialogManager.dismissDialog();
                return;
            }
            case 1: {
                // dismissDialog runs before the reward, and host is read without a null check, so
                // a null DialogManager.host throws NullPointerException here.
                dialogManager.dismissDialog();
                MainPresenter controller = dialogManager.host.host;
                if (controller.viewHost != null) {
                    AppPrefs prefs = AppPrefs.getInstance();
                    // The compound assignment raises the in-memory count first, and saveInt stores
                    // the new total under PREF_DIAMONDS_VALUE, so 50 becomes 60 both in memory and
                    // in storage. The display then reads the value back.
                    prefs.saveInt(prefs.diamonds += 10, "PREF_DIAMONDS_VALUE");
                    MainActivity activity = (MainActivity) controller.viewHost;
                    SkinUtilsKt.vibrate(activity);
                    ActivityRef viewHost = controller.viewHost;
                    int diamonds = AppPrefs.getInstance().diamonds;
                    ((MainActivity) viewHost).showDiamonds(diamonds);
                }
                return;
            }
            default:
                dialogManager.dismissDialog();
        }
    }
}
