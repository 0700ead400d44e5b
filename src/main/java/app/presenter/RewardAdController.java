/*
 * Drives the rewarded-ad flow and gallery previews for MainPresenter, reading its view host, ads
 * manager and preview task fields. Showing an ad registers a RewardAdRunnable for the reward
 * screen before the ad is shown, or schedules the ad-unavailable action when none is loaded.
 * Loading a gallery item detaches any earlier preview task, then runs a new one on the executor
 * held by the app component.
 */
package app.presenter;

import android.app.Activity;

import com.yandex.mobile.ads.rewarded.RewardedAd;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.ads.YandexAdsController;
import app.gallery.dialogs.DivViewHelper;
import app.core.MultiListener;
import app.di.AppComponent;
import app.media.PreviewTask;
import app.media.SharedImageTask;
import ru.quavilio.skin_pack_for_mcpe.App;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.model.ImageEditorGalleryItem;

public final class RewardAdController {

    // Единственная жёсткая зависимость — MainController.
    public final MainPresenter host;

    public RewardAdController(MainPresenter host) {
        this.host = host;
    }

    public void showRewardedAd() {
        MainPresenter h = host;
        if (h.viewHost == null) return;

        if (((YandexAdsController) h.adsManager.adHolder).rewardedAd != null) {
            // The callback is set before the ad is shown; action 2 of RewardAdRunnable builds the
            // got-diamonds screen.
            h.adsManager.rewardCallback = new RewardAdRunnable(this, 2);
            YandexAdsController holder = (YandexAdsController) h.adsManager.adHolder;
            Activity activity = (Activity) holder.activityRef.get();
            // The activity is held weakly, so the ad is shown only while it is still alive.
            if (activity != null && holder.rewardedAd != null) {
                RewardedAd ad = holder.rewardedAd;
                if (ad != null) {
                    ad.show(activity);
                }
            }
        } else {
            // Реклама ещё не загружена — обрабатываем это через 200 мс
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                new RewardAdRunnable(this, 3), 200L);
        }
    }

    public void loadGalleryItem(ImageEditorGalleryItem item) {
        MainPresenter h = host;
        if (h.viewHost == null) return;

        // Отвязываем предыдущую задачу от активности и колбэка
        PreviewTask previous = h.galleryPreviewTask;
        if (previous != null) {
            ((WeakReference) previous.contextRef).clear();
            previous.callback = null;
        }
        AppComponent component = App.component;
        h.galleryPreviewTask = new PreviewTask(Objects.requireNonNull((MainActivity) h.viewHost), component, 2);
        h.galleryPreviewTask.callback = new MultiListener(27, this);
        // Callback and content are set before the task is handed to the executor, so the worker
        // sees both.
        h.galleryPreviewTask.content = item;
        ((ExecutorService) ((DivViewHelper) component.viewHelper).payload).execute(new SharedImageTask(h.galleryPreviewTask, 0));
    }

    public void showMessage(String message) {
        MainPresenter h = host;
        if (h.viewHost == null) return;
        ((MainActivity) h.viewHost).showText(message);
    }

    public void postToUi() {
        MainPresenter h = host;
        if (h.viewHost == null || ((MainActivity) h.viewHost).isFinishing()) return;
        ((MainActivity) h.viewHost).runOnUiThread(new ActionRunnable(this, 2));
    }
}
