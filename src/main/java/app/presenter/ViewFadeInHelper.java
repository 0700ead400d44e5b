/*
 * Fades and grows the main activity's overlay from nothing to full size over 300 ms, doing nothing
 * when no view host is attached.
 */
package app.presenter;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

public final class ViewFadeInHelper {

    public final MainPresenter host;

    public ViewFadeInHelper(MainPresenter host) {
        this.host = host;
    }

    public void animateIn() {
        MainPresenter h = host;
        if (h.viewHost == null) return;
        ((MainActivity) h.viewHost).binding.overlay
                .setVisibility(android.view.View.VISIBLE);
        ((MainActivity) h.viewHost).binding.overlay.setAlpha(0f);
        ((MainActivity) h.viewHost).binding.overlay.setScaleX(0f);
        ((MainActivity) h.viewHost).binding.overlay.setScaleY(0f);
        ((MainActivity) h.viewHost).binding.overlay
                .animate()
                .alpha(1f).scaleX(1f).scaleY(1f)
                .setDuration(300).start();
    }
}
