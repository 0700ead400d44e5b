package app.gallery.dialogs;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import app.anim.GotDiamondsBinding;
import app.presenter.MainPresenter;

/** Kind 10: the got-diamonds screen's diamonds pop in one after another. */
public final class DiamondsPopAnimation implements Runnable {
    public final MainPresenter presenter;
    public final int kind;
    public final GotDiamondsBinding binding;

    public DiamondsPopAnimation(MainPresenter presenter, int kind, GotDiamondsBinding binding) {
        this.presenter = presenter;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void run() {
        if (presenter.viewHost == null) return;
        AppCompatImageView[] images = binding.images();
        for (int i = 0; i < images.length; i++) {
            AnimationSet pop = new AnimationSet(true);
            pop.addAnimation(new AlphaAnimation(0f, 1f));
            pop.addAnimation(new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
            pop.setDuration(400L);
            pop.setStartOffset(80L * i);
            images[i].startAnimation(pop);
        }
    }
}
