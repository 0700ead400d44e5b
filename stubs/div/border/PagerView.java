// Stand-in for a DivKit internal (DivKit is not served here): DivPagerView, a frame around a ViewPager2.
package div.border;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class PagerView extends FrameLayout {
    private final ViewPager2 viewPager;

    public PagerView(Context context) {
        super(context);
        viewPager = new ViewPager2(context);
        addView(viewPager);
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public void setCurrentItem$div_release(int item) {
        viewPager.setCurrentItem(item, false);
    }
}
