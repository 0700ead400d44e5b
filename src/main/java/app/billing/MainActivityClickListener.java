/*
 * Sends clicks from the main activity's buttons to the presenter or the onboarding pager, and the
 * kind chooses the action. The actions are buying a product by a fixed id, showing the rewarded
 * dialog, opening the support-project screen, running a presenter task through the ads manager,
 * finishing onboarding, or rewinding the pager.
 */
package app.billing;

import android.view.View;

import app.presenter.ActivityRunnable;
import app.presenter.MainPresenter;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int kind;

    public MainActivityClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 2 to 6 all open the same support-project screen, and the default branch buys a
        // different product id than kind 0.
        switch (kind) {
            case 0:
                this.activity.presenter.purchase("donate_10_dollars");
                return;
            case 1:
                this.activity.presenter.showRewardedDialog();
                return;
            case 2:
                this.activity.presenter.openSupportProject();
                return;
            case 3:
                this.activity.presenter.openSupportProject();
                return;
            case 4:
                this.activity.presenter.openSupportProject();
                return;
            case 5:
                this.activity.presenter.openSupportProject();
                return;
            case 6:
                this.activity.presenter.openSupportProject();
                return;
            case 7:
                MainPresenter mainPresenter = this.activity.presenter;
                // Kind 7 acts only when a view host is attached and the current view is not
                // VIEW_PACK_GALLERY. currentView is called with equals, so it must be non-null
                // whenever viewHost is set. The work is handed to the ads manager's runAfterAd as
                // an ActivityRunnable of kind 3.
                if (mainPresenter.viewHost != null && !mainPresenter.currentView.equals("VIEW_PACK_GALLERY")) {
                    ActivityRunnable activityRunnable = new ActivityRunnable(mainPresenter, 3);
                    mainPresenter.adsManager.runAfterAd(activityRunnable);
                    return;
                }
                return;
            case 8:
                this.activity.presenter.finishOnboarding();
                return;
            case 9:
                // Kind 9 moves the pager back to its first page.
                this.activity.binding.onboarding.pager.setCurrentItem(0);
                return;
            default:
                this.activity.presenter.purchase("donate_15_dollars");
                return;
        }
    }
}
