/*
 * Supplies five tutorial pages to a ViewPager, each showing an icon, title, description and GIF
 * animation. instantiateItem inflates one page layout, checks that all four child views exist,
 * fills them from resources chosen by the page number, adds the view to the container and returns
 * the view itself as the page key. destroyItem removes that same view and isViewFromObject
 * compares by identity, so the key returned by instantiateItem has to remain the page view for the
 * three methods to agree.
 */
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
import androidx.viewbinding.ViewBindings
import ru.quavilio.skin_pack_for_mcpe.R

class TutorialPagerAdapter : PagerAdapter() {

    /**
     * Page numbers that select a resource set; getCount is their count, and a number outside 0 to
     * 4 would match no branch and keep the layout's inflated content.
     */
    @JvmField
    val pages = listOf(0, 1, 2, 3, 4)

    override fun getCount(): Int = pages.size

    override fun instantiateItem(
        viewGroup: ViewGroup,
        position: Int,
    ): Any {
        // position indexes pages, e.g. position 2 gives page 2 and the third set of icon, strings
        // and animation.
        val page = pages[position]
        // Inflated without attaching, because the view is added to the container only once it is
        // filled.
        val pageView =
            LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.item_tutorial_page, viewGroup, false)
        // Tracks the id of the view being looked up, for the error message.
        var missingId = R.id.tutorial_animation
        // Lookups run animation, icon, description, title; each stores its id first, so a missing
        // view is reported by resource name after the nested checks fall through.
        val animationView = ViewBindings.findChildViewById(pageView, R.id.tutorial_animation) as GifImageView?
        if (animationView != null) {
            missingId = R.id.tutorial_icon
            val iconView = ViewBindings.findChildViewById(pageView, R.id.tutorial_icon) as AppCompatImageView?
            if (iconView != null) {
                missingId = R.id.dialog_description
                val descriptionView: TextView? = ViewBindings.findChildViewById(pageView, R.id.dialog_description) as AppCompatTextView?
                if (descriptionView != null) {
                    missingId = R.id.dialog_title
                    val titleView: TextView? = ViewBindings.findChildViewById(pageView, R.id.dialog_title) as AppCompatTextView?
                    if (titleView != null) {
                        when (page) {
                            0 -> {
                                iconView.setImageResource(R.drawable.tutorial_icon_1)
                                titleView.setText(R.string.tutorial_title_1)
                                descriptionView.setText(R.string.tutorial_desc_1)
                                animationView.setImageResource(R.drawable.tutorial_anim_1)
                            }

                            1 -> {
                                iconView.setImageResource(R.drawable.tutorial_icon_2)
                                titleView.setText(R.string.tutorial_title_2)
                                descriptionView.setText(R.string.tutorial_desc_2)
                                animationView.setImageResource(R.drawable.tutorial_anim_2)
                            }

                            2 -> {
                                iconView.setImageResource(R.drawable.tutorial_icon_3)
                                titleView.setText(R.string.tutorial_title_3)
                                descriptionView.setText(R.string.tutorial_desc_3)
                                animationView.setImageResource(R.drawable.tutorial_anim_3)
                            }

                            3 -> {
                                iconView.setImageResource(R.drawable.tutorial_icon_4)
                                titleView.setText(R.string.tutorial_title_4)
                                descriptionView.setText(R.string.tutorial_desc_4)
                                animationView.setImageResource(R.drawable.tutorial_anim_4)
                            }

                            4 -> {
                                iconView.setImageResource(R.drawable.tutorial_icon_5)
                                titleView.setText(R.string.tutorial_title_5)
                                descriptionView.setText(R.string.tutorial_desc_5)
                                animationView.setImageResource(R.drawable.tutorial_anim_5)
                            }
                        }
                        // The adapter, not the pager, adds the page to the container; destroyItem
                        // removes it again.
                        viewGroup.addView(pageView)
                        return pageView
                    }
                }
            }
        }
        val resourceName = pageView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun destroyItem(
        viewGroup: ViewGroup,
        position: Int,
        obj: Any,
    ) {
        // obj is the view returned by instantiateItem for this position.
        viewGroup.removeView(obj as View)
    }

    /**
     * Identity match, since instantiateItem returns the page view as its key.
     */
    override fun isViewFromObject(
        view: View,
        obj: Any,
    ): Boolean = view === obj
}
