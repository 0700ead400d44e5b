// Stand-in for AppMetrica SDK internals (R8-renamed, not public API), called by merged lambdas:
// usage-stats and activity-manager readers, activation steps and the facade's activate.
package io.appmetrica.analytics.impl

import android.app.ActivityManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build

class e2_2

object C2_2 {
    /** The app standby bucket (API 28+), else null. */
    @JvmStatic
    fun c(holder: e2_2, manager: UsageStatsManager): Any? =
        if (Build.VERSION.SDK_INT >= 28) manager.appStandbyBucket else null

    /** Whether background work is restricted (API 28+), else null. */
    @JvmStatic
    fun b(manager: ActivityManager): Any? =
        if (Build.VERSION.SDK_INT >= 28) manager.isBackgroundRestricted else null
}

class N5_2(private val onReady: Runnable) {
    companion object {
        @JvmStatic
        fun a(barrier: N5_2) = barrier.onReady.run()
    }
}

class e_2(private val task: Runnable) {
    fun a() = task.run()
}

class f2(private val task: Runnable) {
    companion object {
        @JvmStatic
        fun a(step: f2) = step.task.run()
    }
}

/** The facade: activation with its config, and the queued calls it runs once activated. */
class m1_2 {
    @JvmField var context: Context? = null
    @JvmField var config: Any? = null
    @JvmField val queued: MutableList<Runnable> = ArrayList()

    fun b(context: Context, config: Any?) {
        this.context = context.applicationContext
        this.config = config
    }

    fun e() {
        val calls = synchronized(queued) { queued.toList().also { queued.clear() } }
        calls.forEach { it.run() }
    }

    companion object {
        /** Runs each queued call of the array. */
        @JvmStatic
        fun a(calls: Array<Any?>) = calls.forEach { (it as? Runnable)?.run() }
    }
}
