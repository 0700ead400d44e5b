/*
 * Runs one of several UI actions on behalf of RewardAdController, chosen by the action code given
 * at construction. Codes 0, 1 and 3 forward to the presenter (purchase state, dialog refresh,
 * ad-unavailable dialog). Code 2 builds and shows the reward screen that credits 30 diamonds, and
 * code 4 re-posts itself as code 5 on the UI thread. Code 5 or any other unlisted code refreshes
 * the first item of the background gallery. Every branch reads the presenter through the owner's
 * host field at run time.
 */
package app.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.GotDiamondsBinding;
import app.billing.PlaceholderClickListener;
import app.events.PromptReason;
import app.gallery.dialogs.DiamondsPopAnimation;
import app.prefs.AppPrefs;
import app.skin.util.SkinUtilsKt;
import androidx.viewbinding.ViewBindings;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.R;

public final class RewardAdRunnable implements Runnable {
    /**
     * Action code; values 0 to 4 have their own branches, and any other value takes the default
     * branch.
     */
    public final int action;
    public final RewardAdController owner;

    public RewardAdRunnable(RewardAdController owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        RewardAdController o = owner;
        switch (action) {
            case 0 -> {
                MainPresenter h = o.host;
                if (h.viewHost == null || ((MainActivity) h.viewHost).isFinishing()) return;
                MainPresenter.applyPurchaseState(h, false);
            }
            case 1 -> {
                MainPresenter h = o.host;
                if (h.viewHost == null) return;
                h.dialogFactory.refresh(true);
            }
            case 2 -> {
                MainPresenter h = o.host;
                if (h.viewHost == null || ((MainActivity) h.viewHost).isFinishing()) return;
                if (h.viewHost == null) return;

                // Inflated with a null parent, so the root's XML layout parameters are dropped;
                // they are replaced explicitly before the view is added.
                View inflated = LayoutInflater.from((MainActivity) h.viewHost).inflate(R.layout.dialog_got_diamonds, null, false);
                int id = R.id.got_diamonds_close;
                // Вью ищутся по очереди; на первой отсутствующей — исключение с её ID
                missing: {
                    // Each lookup sets id before searching, so a break to the throw below carries
                    // the ID of the view that was not found; for example, if got_diamonds_image_3
                    // is absent, id still holds that ID and the message names it.
                    View close = ViewBindings.findChildViewById(inflated, id);
                    if (close == null) break missing;
                    id = R.id.dialog_ok;
                    View ok = (LinearLayout) ViewBindings.findChildViewById(inflated, id);
                    if (ok == null) break missing;
                    id = R.id.got_diamonds_skip;
                    View skip = (LinearLayout) ViewBindings.findChildViewById(inflated, id);
                    if (skip == null) break missing;
                    id = R.id.got_diamonds_guide_top;
                    // The guidelines are only checked for presence; their references are not kept.
                    if ((Guideline) ViewBindings.findChildViewById(inflated, id) == null) break missing;
                    id = R.id.got_diamonds_guide_bottom;
                    if ((Guideline) ViewBindings.findChildViewById(inflated, id) == null) break missing;
                    id = R.id.got_diamonds_image_1;
                    AppCompatImageView image1 = (AppCompatImageView) ViewBindings.findChildViewById(inflated, id);
                    if (image1 == null) break missing;
                    id = R.id.got_diamonds_image_2;
                    AppCompatImageView image2 = (AppCompatImageView) ViewBindings.findChildViewById(inflated, id);
                    if (image2 == null) break missing;
                    id = R.id.got_diamonds_image_3;
                    AppCompatImageView image3 = (AppCompatImageView) ViewBindings.findChildViewById(inflated, id);
                    if (image3 == null) break missing;
                    id = R.id.got_diamonds_image_4;
                    AppCompatImageView image4 = (AppCompatImageView) ViewBindings.findChildViewById(inflated, id);
                    if (image4 == null) break missing;
                    id = R.id.got_diamonds_image_5;
                    AppCompatImageView image5 = (AppCompatImageView) ViewBindings.findChildViewById(inflated, id);
                    if (image5 == null) break missing;
                    id = R.id.got_diamonds_image_6;
                    AppCompatImageView image6 = (AppCompatImageView) ViewBindings.findChildViewById(inflated, id);
                    if (image6 == null) break missing;
                    id = R.id.got_diamonds_image_7;
                    AppCompatImageView image7 = (AppCompatImageView) ViewBindings.findChildViewById(inflated, id);
                    if (image7 == null) break missing;
                    id = R.id.got_diamonds_image_8;
                    AppCompatImageView image8 = (AppCompatImageView) ViewBindings.findChildViewById(inflated, id);
                    if (image8 == null) break missing;
                    id = R.id.got_diamonds_image_9;
                    AppCompatImageView image9 = (AppCompatImageView) ViewBindings.findChildViewById(inflated, id);
                    if (image9 == null) break missing;
                    id = R.id.got_diamonds_image_10;
                    AppCompatImageView image10 = (AppCompatImageView) ViewBindings.findChildViewById(inflated, id);
                    if (image10 == null) break missing;
                    id = R.id.got_diamonds_image_11;
                    AppCompatImageView image11 = (AppCompatImageView) ViewBindings.findChildViewById(inflated, id);
                    if (image11 == null) break missing;
                    id = R.id.dialog_image_button;
                    View claim = (AppCompatImageView) ViewBindings.findChildViewById(inflated, id);
                    if (claim == null) break missing;
                    id = R.id.dialog_icon;
                    // dialog_icon is likewise required but not kept.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(inflated, id) == null) break missing;
                    id = R.id.got_diamonds_text;
                    TextView text = (AppCompatTextView) ViewBindings.findChildViewById(inflated, id);
                    if (text == null) break missing;

                    View root = (ConstraintLayout) inflated;
                    // Only the close view and the eleven images go into the binding, which the pop
                    // animation receives.
                    GotDiamondsBinding binding = new GotDiamondsBinding(0);
                    binding.close = close;
                    binding.image1 = image1;
                    binding.image2 = image2;
                    binding.image3 = image3;
                    binding.image4 = image4;
                    binding.image5 = image5;
                    binding.image6 = image6;
                    binding.image7 = image7;
                    binding.image8 = image8;
                    binding.image9 = image9;
                    binding.image10 = image10;
                    binding.image11 = image11;

                    // The amount shown is the same 30 that is added to the stored balance below.
                    text.setText(((MainActivity) h.viewHost).getString(R.string.got_diamonds_amount, 30));

                    // Full-size FrameLayout parameters replace those lost at inflation, so the
                    // screen covers its container.
                    root.setLayoutParams(new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT));
                    root.setTag("dialog_got_diamonds");
                    h.viewHost.addGotDiamondsScreen(root);
                    ((MainActivity) h.viewHost).hidePreview();

                    // Close, OK and the image button share one listener; skip gets its own.
                    View.OnClickListener dismiss = new androidx.appcompat.app.GridClickListener(5, h);
                    skip.setOnClickListener(new PlaceholderClickListener(2));
                    close.setOnClickListener(dismiss);
                    ok.setOnClickListener(dismiss);
                    claim.setOnClickListener(dismiss);

                    // Posting to the root defers the animation until the root has been attached
                    // and the current UI pass has finished.
                    root.post(new DiamondsPopAnimation(h, 10, binding));

                    AppPrefs p = AppPrefs.getInstance();
                    // The += updates the in-memory balance first, and the new total is what gets
                    // saved; from 100 diamonds the field becomes 130 and 130 is stored under
                    // PREF_DIAMONDS_VALUE.
                    p.saveInt(p.diamonds += 30, "PREF_DIAMONDS_VALUE");

                    // The balance display below reads the count back from AppPrefs after the
                    // increment.
                    SkinUtilsKt.vibrate((MainActivity) h.viewHost);
                    ((MainActivity) h.viewHost).showDiamonds(
                            AppPrefs.getInstance().diamonds);

                    // Reaching this point means the screen was built and credited; the return
                    // skips the throw.
                    h.analytics.track(PromptReason.GOT_DIAMONDS);
                    return;
                }
                // Reached only by a break from the block above; getResourceName turns the numeric
                // ID into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
            }
            case 3 -> {
                MainPresenter h = o.host;
                if (h.viewHost == null || ((MainActivity) h.viewHost).isFinishing()) return;
                // Action 3 is what RewardAdController schedules 200 ms later when no rewarded ad
                // is loaded.
                h.dialogFactory.showAdUnavailable();
            }
            case 4 -> {
                MainPresenter h = o.host;
                // runOnUiThread runs the action at once when already on the UI thread and
                // otherwise queues it; either way action 5 ends in the default branch.
                if (h.viewHost == null || ((MainActivity) h.viewHost).isFinishing()) return;
                ((MainActivity) h.viewHost).runOnUiThread(new RewardAdRunnable(o, 5));
            }
            // Like the other actions, this one returns when the activity is gone.
            default -> {
                // Like case 1, this checks only for a null view host.
                if (o.host.viewHost == null) return;
                RecyclerView.Adapter list = ((MainActivity) o.host.viewHost).binding
                        .backgroundGallery.adapter;
                // With no adapter set nothing happens; otherwise only position 0 is rebound.
                if (list != null) list.notifyItemChanged(0);
            }
        }
    }
}
