// Stand-in for androidx.core ActivityRecreator's reflective handles (R8-renamed, not public API):
// the ActivityThread methods and Activity fields it looks up, null where the platform lacks them.
package compat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

object ActivityRecreator {
    /** A field read as `field[activity]`; null when the field is missing. */
    class FieldReader(private val field: Field?) {
        operator fun get(target: Any): Any? = field?.get(target)
    }

    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    private val threadClass: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()

    @JvmField val tokenField = FieldReader(field("mToken"))
    @JvmField val stateField = FieldReader(field("mMainThread"))
    @JvmField val primaryMethod: Method? = method("performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)
    @JvmField val secondaryMethod: Method? = method("performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType!!)
    @JvmField val relaunchMethod: Method? = method("requestRelaunchActivity", IBinder::class.java, List::class.java, List::class.java,
        Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, android.content.res.Configuration::class.java,
        android.content.res.Configuration::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!)

    private fun field(name: String): Field? =
        runCatching { Activity::class.java.getDeclaredField(name).apply { isAccessible = true } }.getOrNull()

    private fun method(name: String, vararg types: Class<*>): Method? =
        runCatching { threadClass!!.getDeclaredMethod(name, *types).apply { isAccessible = true } }.getOrNull()
}

/** Watches the recreated activity; the token is the one being relaunched. */
class LifecycleCheckCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
    @JvmField var activity: Activity? = activity
    @JvmField var currentlyRecreatingToken: Any? = null
    @JvmField var destroyed = false

    override fun onActivityCreated(a: Activity, b: Bundle?) {}
    override fun onActivityStarted(a: Activity) {}
    override fun onActivityResumed(a: Activity) {}
    override fun onActivityPaused(a: Activity) {}
    override fun onActivityStopped(a: Activity) {}
    override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
    override fun onActivityDestroyed(a: Activity) { if (a === activity) { activity = null; destroyed = true } }
}

/** Kind 0 marks the token being recreated; kind 1 unregisters the callbacks again. */
class CompatTask private constructor(
    private val application: Application?,
    private val callbacks: LifecycleCheckCallbacks,
    private val token: Any?,
    private val kind: Int,
) : Runnable {
    constructor(callbacks: LifecycleCheckCallbacks, kind: Int, token: Any?) : this(null, callbacks, token, kind)
    constructor(application: Application, callbacks: LifecycleCheckCallbacks, kind: Int, unused: Boolean) : this(application, callbacks, null, kind)

    override fun run() {
        if (kind == 0) callbacks.currentlyRecreatingToken = token
        else application?.unregisterActivityLifecycleCallbacks(callbacks)
    }
}

object ContextUtils {
    /** The input method service of the context. */
    @JvmStatic
    fun getService(context: android.content.Context): Any? =
        context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
}
