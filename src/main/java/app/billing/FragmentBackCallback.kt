/*
 * Handles cancellation of a back gesture for one of two owners chosen at construction: a
 * MainActivity or an L_2 held as fragmentManager. The activity kind starts enabled and does
 * nothing on cancel; the fragment-manager kind starts disabled and, in handleOnBackCancelled, acts
 * only while the manager's h is non-null.
 */
package app.billing

import android.util.Log
import androidx.fragment.app.L_2
import java.util.concurrent.CopyOnWriteArrayList
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity
import app.session.FragmentTransitionCallback

/**
 * Back-press callback whose behaviour is chosen by [kind]:
 * 0 for the main activity, 1 for a fragment manager held in [context].
 */
class FragmentBackCallback(@JvmField var enabled: Boolean) {
    @JvmField var callback: kotlin.jvm.internal.FunctionReferenceImpl? = null
    @JvmField var kind = 0
    @JvmField var context: Any? = null
    @JvmField val listeners = CopyOnWriteArrayList<Any?>()

    constructor(activity: MainActivity) : this(true) {
        kind = 0
        context = activity
    }

    constructor(fragmentManager: L_2) : this(false) {
        kind = 1
        context = fragmentManager
    }

    fun handleOnBackCancelled() {
        when (kind) {
            1 -> {
                val loggable = Log.isLoggable("FragmentManager", Log.DEBUG)
                val fragmentManager = context as L_2
                if (loggable) {
                    Log.d(
                        "FragmentManager",
                        "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager " + fragmentManager
                    )
                }
                if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                    Log.d("FragmentManager", "cancelBackStackTransition for transition " + fragmentManager.h)
                }
                val transition = fragmentManager.h
                if (transition != null) {
                    transition.r = false
                    transition.d()
                    val current = fragmentManager.h
                    // A FragmentTransitionCallback built with 13 and this manager is appended to
                    // h.p, creating that list on first use, before e(false, true) runs.
                    val task = FragmentTransitionCallback(13, fragmentManager)
                    if (current.p == null) {
                        current.p = ArrayList()
                    }
                    current.p.add(task)
                    fragmentManager.h.e(false, true)
                    // i is true only around z(true) and D(); h is then set to null, so the next
                    // call skips this block unless h is assigned again.
                    fragmentManager.i = true
                    fragmentManager.z(true)
                    fragmentManager.D()
                    fragmentManager.i = false
                    fragmentManager.h = null
                }
            }
            else -> {}
        }
    }

    fun handleOnBackStarted() {}
}
