package progress;

import android.view.View;

import app.presenter.MainViewHelper;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

/** The activity's loading overlay, shown while an interstitial loads. */
public final class LoadingIndicator {
    public final MainViewHelper helper;

    public LoadingIndicator(MainViewHelper helper) {
        this.helper = helper;
    }

    public void show() {
        MainActivity activity = (MainActivity) helper.host.viewHost;
        if (activity == null || activity.isFinishing()) return;
        activity.resetLoading();
        activity.binding.loading.root.setVisibility(View.VISIBLE);
    }

    public void hide() {
        helper.reloadContent();
    }
}
