package adapter;

import android.view.View;

import app.gallery.dialogs.DialogManager;
import app.views.DialogViews;

/**
 * Kind 2: the watch-ad button of the not-enough-diamonds dialog. The button turns to progress and
 * the dialog gives way to the rewarded ad; the reward, or the ad-unavailable message, follows.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final DialogManager dialogs;
    public final DialogViews views;
    public final Object ads;
    public final int kind;

    public PurchaseClickListener(DialogManager dialogs, DialogViews views, Object ads, int kind) {
        this.dialogs = dialogs;
        this.views = views;
        this.ads = ads;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        views.button.setEnabled(false);
        views.content.setVisibility(View.INVISIBLE);
        views.progress.setVisibility(View.VISIBLE);
        dialogs.dismissDialog();
        dialogs.host.showRewardedAd();
    }
}
