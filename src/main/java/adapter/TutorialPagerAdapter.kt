package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.PagerAdapter
import pl.droidsonroids.gif.GifImageView
import androidx.viewbinding.ViewBindings as ViewLookup

class TutorialPagerAdapter : PagerAdapter() {

    @JvmField
    val pages = listOf(0, 1, 2, 3, 4)

    override fun getCount(): Int = pages.size

    override fun instantiateItem(
        viewGroup: ViewGroup,
        position: Int,
    ): Any {
        // A position outside 0 to 4 throws here.
        val page = pages[position]
        val inflate =
            LayoutInflater
                .from(viewGroup.context)
                .inflate(2131492980, viewGroup, false)
        // Tracks the id of the view being looked up, for the error message.
        var missingId = 2131296848
        val animationView = ViewLookup.findChildViewById(inflate, 2131296848) as GifImageView?
        if (animationView != null) {
            missingId = 2131296881
            val iconView = ViewLookup.findChildViewById(inflate, 2131296881) as AppCompatImageView?
            if (iconView != null) {
                missingId = 2131297269
                val descriptionView: TextView? = ViewLookup.findChildViewById(inflate, 2131297269) as AppCompatTextView?
                if (descriptionView != null) {
                    missingId = 2131297322
                    val titleView: TextView? = ViewLookup.findChildViewById(inflate, 2131297322) as AppCompatTextView?
                    if (titleView != null) {
                        when (page) {
                            0 -> {
                                iconView.setImageResource(2131165455)
                                titleView.setText(2131820936)
                                descriptionView.setText(2131820935)
                                animationView.setImageResource(2131165703)
                            }

                            1 -> {
                                iconView.setImageResource(2131165454)
                                titleView.setText(2131820938)
                                descriptionView.setText(2131820937)
                                animationView.setImageResource(2131165704)
                            }

                            2 -> {
                                iconView.setImageResource(2131165458)
                                titleView.setText(2131820940)
                                descriptionView.setText(2131820939)
                                animationView.setImageResource(2131165705)
                            }

                            3 -> {
                                iconView.setImageResource(2131165457)
                                titleView.setText(2131820942)
                                descriptionView.setText(2131820941)
                                animationView.setImageResource(2131165706)
                            }

                            4 -> {
                                iconView.setImageResource(2131165456)
                                titleView.setText(2131820944)
                                descriptionView.setText(2131820943)
                                animationView.setImageResource(2131165707)
                            }
                        }
                        // The page is added to the pager before returning, as the pager expects.
                        viewGroup.addView(inflate)
                        return inflate
                    }
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        // Any missing view fails the whole page; no partially bound page is returned.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun destroyItem(
        viewGroup: ViewGroup,
        position: Int,
        obj: Any,
    ) {
        // Pages are removed by identity, matching isPageView.
        viewGroup.removeView(obj as View)
    }

    override fun isViewFromObject(
        view: View,
        obj: Any,
    ): Boolean = view === obj
}
