package util

import app.prefs.AppPrefs
import app.skin.util.isUnlimitedOneTime
import app.skin.util.isUnlimitedWeekly
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity

/** The pro screen preselects the plan the user owns; with pro and no known plan it selects none. */
object AppUtils {
    @JvmStatic
    fun hasMonthlyOffer(): Boolean = isUnlimitedWeekly()

    @JvmStatic
    fun hasDiamondOffer(): Boolean = isUnlimitedOneTime()

    @JvmStatic
    fun isOfferHidden(): Boolean = AppPrefs.getInstance().proActive && AppPrefs.getInstance().boughtSkus.isEmpty()

    /** What can be bought with diamonds is shown again against the new balance. */
    @JvmStatic
    fun onDiamondsChanged(activity: MainActivity) {
        activity.refreshBackgroundPurchases()
        activity.updatePremiumBadge()
    }
}
