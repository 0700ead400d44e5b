/*
 * Receives activity results for the main activity and dispatches them by kind: a notification
 * permission answer, a screen capture consent result, or the outcome of an app update flow. Kind 1
 * casts the result to Boolean and the others cast it to ActivityResult, so each instance must
 * match the launcher it is registered with or a ClassCastException follows. Preference changes go
 * to AppPrefs, and feedback appears as long toasts.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.internal.ads.tn;

import io.github.japskiddin.screenrecorder.ScreenRecorder$receiver$1;
import io.github.japskiddin.screenrecorder.service.ScreenRecorderService;

import app.callback.ActionCallback;
import app.prefs.AppPrefs;
import app.presenter.MainPresenter;
import app.presenter.MainViewHelper;

import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

public final class MainActivityResultHandler implements ActivityResultCallback, ActionCallback {

    public final MainActivity activity;
    public final int kind;

    public MainActivityResultHandler(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 1:
                Boolean bool = (Boolean) obj;
                mainActivity.getClass();
                // When permission is denied, the toggle is switched off and both the in-memory
                // showNotifications flag and the stored PREF_SHOW_NOTIFICATIONS value are cleared
                // so they agree. A grant changes nothing.
                if (!bool.booleanValue()) {
                    Toast.makeText(mainActivity.getApplicationContext(), R.string.permission_denied, Toast.LENGTH_LONG).show();
                    mainActivity.setNotificationsToggle(false);
                    AppPrefs appPrefs = AppPrefs.getInstance();
                    appPrefs.showNotifications = false;
                    appPrefs.saveBoolean("PREF_SHOW_NOTIFICATIONS", false);
                    return;
                }
                return;
            case 2:
                // Kind 2 starts the recording service only when consent was given with RESULT_OK,
                // a view host is attached and the result carries a data intent. Any other outcome
                // returns silently.
                ActivityResult activityResult = (ActivityResult) obj;
                mainActivity.getClass();
                int result_code = activityResult.getResultCode();
                if (result_code == Activity.RESULT_OK) {
                    MainPresenter mainPresenter = mainActivity.presenter;
                    if (mainPresenter.viewHost != null) {
                        Intent data = activityResult.getData();
                        if (data != null) {
                            tn recorderHelper = mainPresenter.screenRecorder;
                            Context context = (Context) recorderHelper.d;
                            try {
                                // The result code and data intent go into the service intent as
                                // extras, along with the recorder helper's listener object cast to
                                // the receiver type.
                                Intent intent = new Intent(context, ScreenRecorderService.class);
                                intent.putExtra("EXTRA_RESULT_CODE_KEY", result_code);
                                intent.putExtra("EXTRA_RESULT_DATA_KEY", data);
                                intent.putExtra("EXTRA_BUNDLED_LISTENER", (ScreenRecorder$receiver$1) recorderHelper.c);
                                context.startService(intent);
                                return;
                            } catch (Exception e) {
                                MainViewHelper mainViewHelper = (MainViewHelper) recorderHelper.e;
                                if (mainViewHelper != null) {
                                    mainViewHelper.showErrorToast();
                                    return;
                                }
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // The default kind handles the update flow. Whenever a view host is attached, it
                // first clears PREF_ASK_UPDATE_APP and stores 64 under PREF_LAST_UPDATE_VERSION,
                // whatever the outcome.
                ActivityResult activityResult2 = (ActivityResult) obj;
                MainPresenter mainPresenter_ = mainActivity.presenter;
                int result_code_ = activityResult2.getResultCode();
                if (mainPresenter_.viewHost != null) {
                    AppPrefs.getInstance().saveBoolean("PREF_ASK_UPDATE_APP", false);
                    AppPrefs.getInstance().saveInt(64, "PREF_LAST_UPDATE_VERSION");
                    // After that, RESULT_OK shows the update-started toast, codes 0
                    // (RESULT_CANCELED) and 1 show the error toast, and any other code shows
                    // nothing.
                    if (result_code_ == Activity.RESULT_OK) {
                        MainActivity activity_ = (MainActivity) mainPresenter_.viewHost;
                        Toast.makeText(activity_.getApplicationContext(), R.string.menuUpdateInit, Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (result_code_ == 0 || result_code_ == 1) {
                        MainActivity mainActivity_ = (MainActivity) mainPresenter_.viewHost;
                        Toast.makeText(mainActivity_.getApplicationContext(), R.string.menuUpdateError, Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
