package app.ads

import android.os.Handler
import android.os.Looper
import app.gallery.dialogs.DivViewHelper
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/** Base of an ads network controller: start-up state, the load flags and the activity it shows in. */
abstract class AdsController(activity: MainActivity, @JvmField val listener: DivViewHelper) {
    @JvmField val initStarted = AtomicBoolean(false)
    @JvmField val activityRef = WeakReference<Any>(activity)
    @JvmField val handler = Handler(Looper.getMainLooper())

    /** A failed start is tried again from the beginning. */
    @JvmField val initRetry = Runnable {
        initStarted.set(false)
        initialize()
    }
    @JvmField var initialized = false
    @JvmField var bannerPending = false
    @JvmField var interstitialPending = false
    @JvmField var rewardedPending = false
    @JvmField var bannerLoading = false
    @JvmField var interstitialLoading = false
    @JvmField var rewardedLoading = false
    @JvmField var rewarded = false

    abstract fun initialize()
}
