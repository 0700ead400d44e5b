/*
 * Keeps the five onboarding tab icons in step with the pager by marking the icon whose index
 * equals the selected page.
 */
package app.billing;

import androidx.viewpager.widget.ViewPager;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public PageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onPageSelected(int position) {
        MainActivity mainActivity = this.activity;
        // Each icon compares against its own index, so exactly one icon is selected for positions
        // 0 to 4, and none for any other position.
        mainActivity.binding.onboarding.tabIcon1.setSelected(position == 0);
        mainActivity.binding.onboarding.tabIcon2.setSelected(position == 1);
        mainActivity.binding.onboarding.tabIcon3.setSelected(position == 2);
        mainActivity.binding.onboarding.tabIcon4.setSelected(position == 3);
        mainActivity.binding.onboarding.tabIcon5.setSelected(position == 4);
    }

    /**
     * Scroll offsets and scroll state are ignored; only a change of selected page updates the
     * icons.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
