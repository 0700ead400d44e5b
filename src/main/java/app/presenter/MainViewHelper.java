/*
 * Implements the screen-recorder listener by acting on the MainPresenter's view host, cast to
 * MainActivity: it hides the loading overlay, stops the banner animation and shows an error toast,
 * or empties the container.
 */
package app.presenter;

import android.widget.Toast;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.R;

public final class MainViewHelper implements io.github.japskiddin.screenrecorder.ScreenRecorderListener {

    public final MainPresenter host;

    public MainViewHelper(MainPresenter host) {
        this.host = host;
    }

    public void reloadContent() {
        MainPresenter h = host;
        // Each method first returns when no view host is attached or the activity is finishing, so
        // no UI call reaches a dead activity.
        if (h.viewHost == null || ((MainActivity) h.viewHost).isFinishing()) return;
        ((MainActivity) h.viewHost).hideLoadingOverlay();
    }

    public void showErrorToast() {
        MainPresenter h = host;
        if (h.viewHost == null || ((MainActivity) h.viewHost).isFinishing()) return;
        ((MainActivity) h.viewHost).binding.bannerArea.bannerView.clearAnimation();
        Toast.makeText(((MainActivity) h.viewHost).getApplicationContext(), R.string.recording_error, Toast.LENGTH_SHORT).show();
    }

    public void clearBanner() {
        MainPresenter h = host;
        if (h.viewHost == null || ((MainActivity) h.viewHost).isFinishing()) return;
        ((MainActivity) h.viewHost).binding.container.removeAllViews();
    }
}
