/*
 * Handles clicks on buttons of dialogs built by DialogManager, and the integer type chosen at
 * construction selects one action in a single switch. Most types only close the dialog, either by
 * dismissing DialogManager.dialog when it is non-null or by calling DialogManager.dismissDialog.
 * The rest then reach the MainPresenter through DialogManager.host, a RewardAdController, and its
 * host field. They act only while the presenter's viewHost is set: spending diamonds, starting a
 * purchase, requesting permissions, picking images, adding a new skin or navigating.
 */
package app.gallery.dialogs;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import adapter.SkinListAdapter;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.host.ActivityRef;

import presenter.DelayedAction;
import app.presenter.MainPresenter;
import app.presenter.RewardAdController;
import app.prefs.AppPrefs;
import app.skin.util.SkinUtilsKt;

import java.util.ArrayList;

import manager.SkinRepository;

import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.model.SkinModel;

public final class DialogClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 28 have their own cases, and any other value,
     * negative ones included, takes the default branch.
     */
    public final int type;
    /**
     * Supplies both the dialog to close and, through host, the RewardAdController whose host
     * presenter the actions drive.
     */
    public final DialogManager dialogManager;

    public DialogClickHandler(DialogManager dialogManager, int type) {
        this.type = type;
        this.dialogManager = dialogManager;
    }

    @Override
    public final void onClick(View view) {
        // Every case closes the dialog before doing its own work, so any toast, permission prompt,
        // delayed action or navigation is started after the dismiss call.
        switch (type) {
            case 0:
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }
                break;
            case 1:
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }
                break;
            case 2:
                // Unlike the plain dismiss cases, this type closes the dialog through
                // DialogManager.dismissDialog instead of calling dismiss on the dialog field.
                dialogManager.dismissDialog();
                break;
            case 3: {
                dialogManager.dismissDialog();
                // DialogManager.host is read without a null check here and in type 4, so a null
                // host throws NullPointerException, whereas the later cases guard it.
                RewardAdController rewardAds = dialogManager.host;
                MainPresenter controller = rewardAds.host;
                // The && order matters: with no view host, spendDiamonds is never called.
                // DelayedAction with argument 0 is posted to the main looper 100 ms later only
                // when spendDiamonds returns true for 60.
                if (controller.viewHost != null && MainPresenter.spendDiamonds(controller, 60)) {
                    (new Handler(Looper.getMainLooper())).postDelayed(new DelayedAction(rewardAds, 0), 100L);
                }
                break;
            }
            case 4: {
                dialogManager.dismissDialog();
                MainPresenter controller = dialogManager.host.host;
                if (controller.viewHost != null) {
                    // When the debugPurchases preference is set, the store is bypassed and
                    // applyPurchaseState is called with true directly. Otherwise the store manager
                    // launches the purchase for the product id image_editor_backgrounds from the
                    // activity.
                    if (AppPrefs.getInstance().debugPurchases) {
                        MainPresenter.applyPurchaseState(controller, true);
                    } else {
                        // viewHost is cast to MainActivity here and in the other cases, so any
                        // other ActivityRef implementation would fail with ClassCastException.
                        MainActivity activity = (MainActivity) controller.viewHost;
                        controller.storeManager.launchPurchase(activity, "image_editor_backgrounds");
                    }
                }
                break;
            }
            case 5:
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }
                break;
            case 6:
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }
                break;
            case 7:
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }
                break;
            case 8:
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }
                break;
            case 9:
                dialogManager.dismissDialog();
                break;
            case 10:
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }
                break;
            case 11:
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }
                break;
            case 12: {
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }

                RewardAdController rewardAds = dialogManager.host;
                if (rewardAds != null) {
                    ActivityRef viewHost = rewardAds.host.viewHost;
                    // The POST_NOTIFICATIONS runtime permission exists only from API 33
                    // (TIRAMISU), so on older releases this type just closes the dialog.
                    if (viewHost != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        MainActivity activity = (MainActivity) viewHost;
                        try {
                            // An ActivityNotFoundException from the activity's permission launcher
                            // is reported with the no_app_to_open toast instead of escaping
                            // onClick.
                            activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(activity.getApplicationContext(), R.string.no_app_to_open, Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            }
            case 13:
                dialogManager.dismissDialog();
                break;
            case 14: {
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }

                RewardAdController rewardAds = dialogManager.host;
                // This works like type 3 but posts DelayedAction with argument 1, again 100 ms
                // later on the main looper, and does no diamond check and no viewHost check.
                if (rewardAds != null) {
                    (new Handler(Looper.getMainLooper())).postDelayed(new DelayedAction(rewardAds, 1), 100L);
                }
                break;
            }
            case 15:
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }
                break;
            case 16:
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }
                break;
            case 17: {
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }

                RewardAdController rewardAds = dialogManager.host;
                if (rewardAds != null) {
                    MainPresenter controller = rewardAds.host;
                    if (controller.viewHost != null) {
                        controller.returnToSkinGallery();
                    }
                }
                break;
            }
            case 18:
                dialogManager.dismissDialog();
                break;
            case 19:
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }

                // The preference reads as true when absent and is written false only while it is
                // still true, so after the first click later clicks leave it untouched.
                if (AppPrefs.getInstance().prefs.getBoolean("PREF_LOCKED_PACK_RATING", true)) {
                    AppPrefs.getInstance().saveBoolean("PREF_LOCKED_PACK_RATING", false);
                }
                break;
            case 20: {
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }

                RewardAdController rewardAds = dialogManager.host;
                if (rewardAds != null) {
                    MainPresenter controller = rewardAds.host;
                    if (controller.viewHost != null) {
                        controller.openProScreen(false, false);
                    }
                }
                break;
            }
            case 21: {
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }

                RewardAdController rewardAds = dialogManager.host;
                if (rewardAds != null) {
                    MainPresenter controller = rewardAds.host;
                    ActivityRef viewHost = controller.viewHost;
                    if (viewHost != null) {
                        // From API 29 (Q) the image is picked with request code 107 without any
                        // storage permission. Below that, WRITE_EXTERNAL_STORAGE must already be
                        // granted; if it is not, the permission is requested with its own code 106
                        // and no picker opens in this click.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            SkinUtilsKt.pickImage((MainActivity) viewHost, 107);
                        } else if (ContextCompat.checkSelfPermission((MainActivity) viewHost,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            MainActivity activity = (MainActivity) controller.viewHost;
                            SkinUtilsKt.pickImage(activity, 107);
                        } else {
                            MainActivity activity = (MainActivity) controller.viewHost;
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 106);
                        }
                    }
                }
                break;
            }
            case 22:
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }
                break;
            case 23: {
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }

                RewardAdController rewardAds = dialogManager.host;
                if (rewardAds != null) {
                    MainPresenter controller = rewardAds.host;
                    if (controller.viewHost != null) {
                        // A fresh SkinModel gets the next id from GalleryIdGenerator, and its TEMP
                        // map is saved in SkinRepository under that id before the list is touched.
                        SkinModel model = new SkinModel(GalleryIdGenerator.getInstance().nextId());
                        if (controller.viewHost != null) {
                            SkinRepository repository = SkinRepository.getInstance();
                            MainActivity activity = (MainActivity) controller.viewHost;
                            repository.saveSkin(activity, model.getId(), model.getMap(SkinModel.MapType.TEMP));
                            String fileName = model.getId() + ".png";
                            SkinListAdapter adapter = controller.toolAdapter;
                            // Worked example: items [1.png, 2.png, last] has size 3, so the new
                            // name goes to index 2, giving [1.png, 2.png, new, last], followed by
                            // notifyItemInserted(2). An empty list would give index -1 and throw
                            // IndexOutOfBoundsException.
                            ArrayList items = adapter.items;
                            // the last list slot stays at the end
                            items.add(items.size() - 1, fileName);
                            adapter.notifyItemInserted(items.indexOf(fileName));
                            controller.setCurrentSkin(model, true);
                        }
                    }
                }
                break;
            }
            case 24: {
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }

                RewardAdController rewardAds = dialogManager.host;
                if (rewardAds != null) {
                    MainPresenter controller = rewardAds.host;
                    ActivityRef viewHost = controller.viewHost;
                    if (viewHost != null && viewHost != null) {
                        // The current view is captured before navigateToView is called, so
                        // packGalleryReturnView holds the view that was showing when the button
                        // was clicked.
                        controller.packGalleryReturnView = controller.currentView;
                        controller.navigateToView("VIEW_PACK_GALLERY", false);
                    }
                }
                break;
            }
            case 25:
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }
                break;
            case 26: {
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }

                RewardAdController rewardAds = dialogManager.host;
                if (rewardAds != null) {
                    MainPresenter controller = rewardAds.host;
                    ActivityRef viewHost = controller.viewHost;
                    if (viewHost != null) {
                        // If the camera permission is granted, takePhoto runs at once. Otherwise
                        // the permission is requested with code 102 and no photo is taken in this
                        // click.
                        if (ContextCompat.checkSelfPermission((MainActivity) viewHost,
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            controller.takePhoto();
                        } else {
                            MainActivity activity = (MainActivity) controller.viewHost;
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.CAMERA}, 102);
                        }
                    }
                }
                break;
            }
            case 27: {
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }

                RewardAdController rewardAds = dialogManager.host;
                if (rewardAds != null) {
                    MainPresenter controller = rewardAds.host;
                    ActivityRef viewHost = controller.viewHost;
                    if (viewHost != null) {
                        // This is the same flow as type 21 with different request codes: 105 for
                        // the image pick and 103 for the storage permission, keeping the two
                        // flows' codes distinct.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            SkinUtilsKt.pickImage((MainActivity) viewHost, 105);
                        } else if (ContextCompat.checkSelfPermission((MainActivity) viewHost,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            MainActivity activity = (MainActivity) controller.viewHost;
                            SkinUtilsKt.pickImage(activity, 105);
                        } else {
                            MainActivity activity = (MainActivity) controller.viewHost;
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
                        }
                    }
                }
                break;
            }
            case 28:
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }
                break;
            default:
                // Any type without its own case lands here, closing the dialog and clearing
                // PREF_LOCKED_PACK_RATING exactly like type 19.
                if (dialogManager.dialog != null) {
                    dialogManager.dialog.dismiss();
                }

                if (AppPrefs.getInstance().prefs.getBoolean("PREF_LOCKED_PACK_RATING", true)) {
                    AppPrefs.getInstance().saveBoolean("PREF_LOCKED_PACK_RATING", false);
                }
        }
    }
}
