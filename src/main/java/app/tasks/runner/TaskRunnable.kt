/*
 * Executes one of twelve unrelated jobs, chosen by kind: kinds 0 through 10 each have a branch,
 * and any other value takes the last one. The three untyped fields target, argument and extra are
 * cast to whatever the chosen branch expects, so the creator must pair each kind with matching
 * values, or run throws ClassCastException. Only the secondary constructor sets callback, and it
 * always builds kind 5. Kinds 1, 5 and the last branch catch their own failures, and the other
 * branches do not.
 */
package app.tasks.runner

import android.content.Context
import android.graphics.Bitmap
import android.os.ConditionVariable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.emoji2.text.j_2
import androidx.emoji2.text.p_2
import androidx.fragment.app.W_2
import androidx.fragment.app.d_2
import com.google.android.gms.internal.ads.tn
import com.google.android.material.progressindicator.CircularProgressIndicator
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.impl.E0_2
import io.appmetrica.analytics.impl.m1_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
import app.media.PreviewTask
import app.skin.loader.SkinLoader
import app.skin.render.MetadataRepoLoaderCallback
import app.gallery.dialogs.DivViewHelper
import app.util.SkinConverter
import app.core2.SharedCallbacks
import app.ads.Preferences
import adapter.PreviewHolder
import adapter.ClickHandler
import app.dispatch.RecyclerHolder
import transport.TransportEvent
import transport.TransportTarget
import transport.scheduling.EventScheduler
import transport.scheduling.PersistTask
import transport.cct.CctBackend
import transport.persistence.EventStore
import trace.TraceEntry
import trace.TraceReport
import trace.TraceRunner
import trace.callback.SendCallback
import trace.log.TraceLog
import util.text.Texts

/** Runs one of several bundled tasks, selected by [kind]. */
class TaskRunnable(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int,
) : Runnable {

    /** Told how scheduling ended: null on success, else the failure (kind 5 only). */
    var callback: SharedCallbacks? = null

    /**
     * Always builds kind 5, with scheduler as target, transportTarget as argument and event as
     * extra; callback hears how the scheduling ended.
     */
    constructor(
        scheduler: EventScheduler?,
        transportTarget: TransportTarget?,
        callback: SharedCallbacks?,
        event: TransportEvent?,
    ) : this(scheduler, transportTarget, event, 5) {
        // Set after the primary constructor runs. Instances built through the primary constructor
        // keep null here, so kind 5's callback?.onError calls do nothing for them.
        this.callback = callback
    }

    override fun run() {
        when (kind) {
            // The image and click handler are applied only while the weak reference still yields
            // an ImageView. The handler is tagged 2 and carries extra as its bitmap.
            0 -> {
                val task = target as SkinLoader
                (task.imageRef.get() as ImageView?)?.apply {
                    setImageBitmap(argument as Bitmap)
                    setOnClickListener(ClickHandler(task, 2, extra as Bitmap))
                }
            }
            // A null config is turned into an exception so it takes the same catch path as any
            // other failure. That path reports to the callback and shuts the executor down.
            1 -> {
                val loader = target as RecyclerHolder
                val callback = argument as MetadataRepoLoaderCallback
                val executor = extra as ThreadPoolExecutor
                try {
                    val config = app.util.SkinConverter.createEmojiConfig(loader.target as Context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.b as p_2
                    // The executor is assigned while holding the lock on metadataLoader.e.
                    synchronized(metadataLoader.e) { metadataLoader.g = executor }
                    (config.b as androidx.emoji2.text.h).d(j_2(callback, executor))
                } catch (e: Throwable) {
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            // Ends the transition of argument's view inside the container, then hands controller
            // to the object reached through controller.c.a.
            2 -> {
                val container = target as ViewGroup
                val controller = extra as d_2
                container.endViewTransition(argument as View)
                (controller.c.a as W_2)
                    .c(controller)
            }
            3 -> {
                val error = extra as Exception
                com.monetization.ads.exo.drm.f.a_2.c(
                    target as com.monetization.ads.exo.drm.f.a_2,
                    argument as com.monetization.ads.exo.drm.f,
                    error,
                )
            }
            4 -> {
                val listener = extra as com.monetization.ads.mediation.banner.d_2.a_2
                com.monetization.ads.mediation.banner.d_2.b(
                    target as com.monetization.ads.mediation.banner.d_2,
                    argument as View,
                    listener,
                )
            }
            // An unregistered backend is logged and reported as an IllegalArgumentException.
            // Otherwise the decorated event is persisted by a PersistTask run inside the store's
            // critical section.
            5 -> {
                val transportTarget = argument as TransportTarget
                val backendName = transportTarget.backendName
                val event = extra as TransportEvent
                val scheduler = target as EventScheduler
                val logger = EventScheduler.LOGGER
                try {
                    val provider = scheduler.backendRegistry.get(backendName)
                    if (provider == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        callback?.onError(IllegalArgumentException(message))
                    } else {
                        val decorated = (provider as CctBackend)
                            .decorate(event)
                        val guard = scheduler.guard
                        val persist = PersistTask(scheduler, transportTarget, decorated, 0)
                        (guard as EventStore)
                            .runCriticalSection(persist)
                        // null tells the callback the event was scheduled.
                        callback?.onError(null)
                    }
                } catch (e: Exception) {
                    // Scheduling failures are logged and passed to the callback; no exception
                    // leaves run().
                    logger.warning("Error scheduling event ${e.message}")
                    callback?.onError(e)
                }
            }
            // Forwards target, details and message unchanged to the static E0_2.a.
            6 -> {
                val details = argument as PluginErrorDetails
                val message = extra as String
                E0_2.a(target as E0_2, details, message)
            }
            7 -> {
                val context = argument as Context
                val config = extra as AppMetricaConfig
                (target as m1_2).b(context, config)
            }
            // With no holder reachable, this does nothing. Otherwise the progress indicator is
            // hidden, and both images are shown and given argument and extra in that order.
            8 -> {
                val holder = ((target as PreviewTask).callback as DivViewHelper?)?.payload as PreviewHolder?
                if (holder != null) {
                    val panel = holder
                    (panel.binding.progress as CircularProgressIndicator).visibility = View.INVISIBLE
                    val binding = panel.binding
                    (binding.firstImage as ImageView).visibility = View.VISIBLE
                    val secondImage = binding.secondImage as ImageView
                    secondImage.visibility = View.VISIBLE
                    (binding.firstImage as ImageView).setImageBitmap(argument as Bitmap)
                    secondImage.setImageBitmap(extra as Bitmap)
                }
            }
            // Same as kind 0, except imageRef is read as a WeakReference and the click handler is
            // tagged 4.
            9 -> {
                val task = target as PreviewTask
                ((task.imageRef as WeakReference<*>).get() as ImageView?)?.apply {
                    setImageBitmap(argument as Bitmap)
                    setOnClickListener(ClickHandler(task, 4, extra as Bitmap))
                }
            }
            // The latch is counted down after the trace entry has been prepared and executed.
            10 -> {
                val latch = extra as CountDownLatch
                TraceRunner.execute(TraceRunner.prepare(argument as TraceEntry))
                latch.countDown()
            }
            else -> {
                // Any kind other than 0 through 10 sends request with the shared HTTP client, and
                // use closes the response. The body is always recorded. A 200 reply calls onSent,
                // and any other code is only logged with its body.
                val request = target as tn
                val done = argument as ConditionVariable
                val callback = extra as SendCallback
                try {
                    Preferences.httpClient.value
                        .execute(request)
                        .use { response ->
                            val code = response.code
                            val body = Texts.readText(response.body.source)
                            TraceLog.record(body, TraceReport.DEFAULT.format, null)
                            if (code != 200) Log.e("Tracer", "HTTP $code, $body") else callback.onSent()
                        }
                } catch (e: Exception) {
                    // failures are dropped; the waiting thread is released below either way
                } finally {
                    done.open()
                }
            }
        }
    }
}
