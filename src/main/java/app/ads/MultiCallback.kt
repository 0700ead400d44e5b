/*
 * Routes many unrelated callback interfaces through one object, where the constructor's kind
 * number and the untyped target decide what runs, and every override casts target to the type it
 * needs, so a wrong pairing fails with a ClassCastException only when that method is called. Most
 * overrides forward straight to a static helper that takes the target. The longer ones replay
 * deferred ad loads once the ads SDK is ready, hand content from an input method to an edit text,
 * post a gzipped JSON request over HTTP, and run event-database maintenance inside SQLite
 * transactions.
 */
package app.ads

import app.core2.ConfigSource
import app.core2.SharedCallbacks

import app.core.ContentBuilder
import app.core.LegacyContentBuilder
import androidx.core.view.ViewCompat

import app.transport.Matcher

import android.app.usage.UsageStatsManager
import android.content.ClipData
import android.content.Context
import android.database.Cursor
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.yandex.mobile.ads.common.InitializationListener
import com.yandex.mobile.ads.impl.cl
import com.yandex.mobile.ads.impl.fk1
import com.yandex.mobile.ads.mediation.google.g0_2
import com.yandex.mobile.ads.mediation.google.o1_2
import com.yandex.mobile.ads.mediation.google.p1_2

import app.scheduling.MetricsUploader
import app.scheduling.StartupScheduler

import app.storage.EventStore

import app.metrics.ReporterHolder

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.C2_2
import io.appmetrica.analytics.impl.N5_2
import io.appmetrica.analytics.impl.e2_2
import io.appmetrica.analytics.location.impl.u_2

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import app.backend.BackendConfig
import app.backend.TransportRequest
import app.backend.TransportResponse
import app.builders.MetricsBuilder
import app.callbacks.StoreCallback
import app.collect.ErrorCollector
import app.common.CollectionsBase
import app.content.ContentInfoImpl
import app.contexts.EventContext
import app.encoding.EncodingError
import app.errors.ErrorHandler
import app.inject.ValueProvider
import app.input.ContentCommitListener
import app.json.JsonEncoderConfig
import app.json.JsonValueWriter
import app.listeners.BackgroundPickerListener
import app.modules.ReporterModule
import app.retry.ResultSource
import app.stats.DropReason
import app.stats.MetricsSnapshot
import app.sync.GuardedTask

/**
 * Kind is read only by a(Context), apply and execute: 8 picks the p1_2 view, 15 picks the
 * UsageStatsManager branch, and 10, 11 and 12 pick a database job; any other value falls into the
 * else branch of each of these.
 */
class MultiCallback(
    val kind: Int,
    val target: Any,
) : InitializationListener,
    ValueProvider,
    fk1.b_2,
    cl.a_2,
    ResultSource,
    g0_2,
    GuardedTask,
    FunctionWithThrowable<Any?, Any?>,
    ActivationBarrierCallback,
    ErrorHandler,
    ContentCommitListener {

    /**
     * Fixes kind at 17, so apply takes its LocationManager branch and execute takes its scheduling
     * branch, with holder as the target.
     */
    constructor(module: ReporterModule, holder: ReporterHolder) : this(17, holder)

    /**
     * Sets initialized before the replays because each load method returns early and marks itself
     * pending again while initialized is false; each pending flag is cleared only after its load
     * call has run.
     */
    override fun onInitializationCompleted() {
        val controller = target as YandexAdsController
        controller.initialized = true
        if (controller.bannerPending) {
            controller.loadBannerAd()
            controller.bannerPending = false
        }
        if (controller.interstitialPending) {
            controller.loadInterstitialAd()
            controller.interstitialPending = false
        }
        if (controller.rewardedPending) {
            controller.loadRewardedAd()
            controller.rewardedPending = false
        }
    }

    override fun a(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        com.monetization.ads.exo.offline.e_2.a(target as com.monetization.ads.exo.offline.e_2, requestLength, bytesCached, newBytesCached)
    }

    /**
     * Kind 8 builds the view from a p1_2 target and every other kind from an o1_2 target; context
     * is passed through as given, even when null.
     */
    override fun a(context: Context?): View? = when (kind) {
        8 -> com.yandex.mobile.ads.mediation.google.d_2.b(target as p1_2, context)
        else -> com.yandex.mobile.ads.mediation.google.d_2.c(target as o1_2, context)
    }

    /**
     * The exception is added to the collector's list before the listener hears of it, so the
     * listener already finds it there.
     */
    override fun handleError(e: Exception) {
        val holder = target as ErrorCollector
        holder.errors.add(e)
        holder.listener.onError(e)
    }

    /**
     * Returns the target itself, checked by the cast to be a ConfigSource.
     */
    override fun get(): Any? {
        val reporter = target as ConfigSource
        return reporter
    }

    override fun onWaitFinished() {
        N5_2.a(target as N5_2)
    }

    /**
     * With kind 15, t must be a UsageStatsManager, and otherwise it must be a LocationManager; any
     * other t throws ClassCastException at the cast.
     */
    override fun apply(t: Any?): Any? = when (kind) {
        15 -> C2_2.c(target as e2_2, t as UsageStatsManager)
        else -> u_2.a(target as u_2, t as LocationManager)
    }

    /**
     * Returns true only when the edit text consumes all of the offered content; a failed
     * permission request returns false and delivers nothing.
     */
    override fun commitContentCompat(contentInfo: BackgroundPickerListener, flags: Int, bundle: Bundle?): Boolean {
        val sdk = Build.VERSION.SDK_INT
        var result = false
        var extras = bundle
        if (sdk >= 25) {
            // Bit 1 of flags asks for read permission on the content first, and it is honoured
            // only on API 25 and above.
            if ((flags and 1) != 0) {
                try {
                    (contentInfo.value as ContentInfoImpl).requestPermission()
                } catch (e: Exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                    return result
                }
                val parcelable = (contentInfo.value as ContentInfoImpl).unwrap() as Parcelable
                // The caller's bundle is copied rather than changed, so the added extra never
                // leaks back into it; a null bundle is replaced by a fresh one.
                if (extras == null) {
                    extras = Bundle()
                } else {
                    extras = Bundle(extras)
                }
                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
            }
        }
        val content = contentInfo.value as ContentInfoImpl
        val data = ClipData(content.getDescription(), ClipData.Item(content.contentUri()))
        val info: ContentBuilder
        // API 31 and above build through BackgroundPickerListener and older versions through
        // LegacyContentBuilder; both get the same clip and source 2, then the link URI and extras
        // are set on whichever was chosen.
        if (sdk >= 31) {
            info = BackgroundPickerListener(data, 2)
        } else {
            val legacy = LegacyContentBuilder()
            info = legacy
            legacy.clip = data
            legacy.source = 2
        }
        info.setLinkUri(content.linkUri())
        info.setExtras(extras)
        val payload = info.build()
        // performReceiveContent returns whatever part was not consumed, so null means the edit
        // text took everything.
        if (ViewCompat.performReceiveContent(target as AppCompatEditText, payload) == null) {
            result = true
        }
        return result
    }

    override fun a(item: fk1, code: Int) {
        com.monetization.ads.exo.offline.c_2.a(target as com.monetization.ads.exo.offline.c_2, item, code)
    }

    /**
     * Failures while writing are turned into responses rather than thrown. An encoding or write
     * error gives 400 and a connection failure gives 500. A 301, 302 or 307 returns its code with
     * the Location URL, any other non-200 code returns alone, and 200 returns the
     * nextRequestMillis parsed from the body.
     */
    @Throws(IOException::class)
    override fun sendRequest(transportContext: Any?): TransportResponse {
        try {
            val request = transportContext as TransportRequest
            val backend = target as BackendConfig
            val url: URL = request.url
            val tag = CollectionsBase.logTag("CctTransportBackend")
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, String.format("Making request to: %s", url))
            }
            val connection = request.url.openConnection() as HttpURLConnection
            // Connecting may take at most 30 seconds, while the read timeout comes from the
            // backend config.
            connection.connectTimeout = 30000
            connection.readTimeout = backend.readTimeout
            connection.doOutput = true
            // Redirects are not followed automatically, so 301, 302 and 307 reach the code below
            // and their Location is handed back to the caller.
            connection.instanceFollowRedirects = false
            connection.requestMethod = "POST"
            connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
            connection.setRequestProperty("Content-Encoding", "gzip")
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Accept-Encoding", "gzip")
            val apiKey = request.apiKey
            var encodeException: Exception? = null
            var connectException: IOException? = null
            // The API key header is sent only when the request carries a key.
            if (apiKey != null) {
                connection.setRequestProperty("X-Goog-Api-Key", apiKey)
            }
            run {
                try {
                    val outputStream = connection.outputStream
                    outputStream.use {
                        GZIPOutputStream(outputStream).use { stream ->
                            val encoder = backend.encoder
                            val payload = request.payload
                            val writer = BufferedWriter(OutputStreamWriter(stream))
                            val config = encoder.value as JsonEncoderConfig
                            val jsonWriter = JsonValueWriter(writer, config.objectEncoders, config.valueEncoders, config.defaultEncoder, config.ignoreNullValues)
                            // The payload goes through the encoders taken from the backend's
                            // JsonEncoderConfig, with null values skipped or kept as that config
                            // says.
                            jsonWriter.write(payload)
                            jsonWriter.finish()
                            // The flush moves the BufferedWriter's characters into the gzip stream
                            // before use closes it and writes the gzip trailer; without it the
                            // body could arrive empty or cut short.
                            jsonWriter.writer.flush()
                        }
                    }
                } catch (e: ConnectException) {
                    connectException = e
                } catch (e: UnknownHostException) {
                    connectException = e
                } catch (e: EncodingError) {
                    encodeException = e
                } catch (e: IOException) {
                    encodeException = e
                }
            }
            // An encoding failure is checked first; only one of the two can be set, because a
            // single catch clause runs.
            if (encodeException != null) {
                CollectionsBase.logError("CctTransportBackend", "Couldn't encode request, returning with 400", encodeException)
                return TransportResponse(400, null, 0L)
            }
            if (connectException != null) {
                CollectionsBase.logError("CctTransportBackend", "Couldn't open connection, returning with 500", connectException)
                return TransportResponse(500, null, 0L)
            }
            // Reading the response code waits for the server's reply after the whole body has been
            // sent.
            val responseCode = connection.responseCode
            val tag2 = CollectionsBase.logTag("CctTransportBackend")
            if (Log.isLoggable(tag2, Log.INFO)) {
                Log.i(tag2, String.format("Status Code: %d", responseCode))
            }
            CollectionsBase.logDebug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
            CollectionsBase.logDebug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
            // For example, a 404 skips both branches of redirect handling and returns
            // TransportResponse(404, null, 0).
            if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                if (responseCode != 200) {
                    return TransportResponse(responseCode, null, 0L)
                }
                val inputStream: InputStream = connection.inputStream
                val result: TransportResponse = inputStream.use {
                    // The body is gunzipped only when the server labels it gzip, and is otherwise
                    // read as it is.
                    val stream1 = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                    stream1.use {
                        val nextRequestMillis = Matcher.parse(BufferedReader(InputStreamReader(stream1))).nextRequestMillis
                        TransportResponse(responseCode, null, nextRequestMillis)
                    }
                }
                return result
            }
            val headerField = connection.getHeaderField("Location")
            return TransportResponse(responseCode, URL(headerField), 0L)
        } catch (undeclared: Throwable) {
            // Any other throwable, including an IOException from reading the response, leaves
            // through rethrow unchanged.
            throw rethrow(undeclared)
        }
    }

    /**
     * Each kind runs one job on the store; jobs that change data run inside a transaction, so
     * their steps commit together or not at all.
     */
    override fun execute(): Any? {
        val source = target
        when (kind) {
            10 -> {
                val store = source as EventStore
                val defaultSnapshot = MetricsSnapshot.defaultInstance
                // The builder is reset to an empty log-source list, a null window and global
                // metrics, and an empty namespace before rows are folded into it.
                val builder = MetricsBuilder(20, false)
                builder.window = null
                builder.logSources = ArrayList()
                builder.globalMetrics = null
                builder.appNamespace = ""
                val map = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                database.beginTransaction()
                val snapshot: MetricsSnapshot
                try {
                    // Each row of dropped-event counts is passed through StoreCallback into the
                    // map and builder, and the callback's result becomes the returned snapshot.
                    snapshot = EventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()), StoreCallback(store, map, builder, 4)) as MetricsSnapshot
                    database.setTransactionSuccessful()
                } finally {
                    // endTransaction runs even on failure; if setTransactionSuccessful was not
                    // reached, SQLite rolls the transaction back.
                    database.endTransaction()
                }
                return snapshot
            }
            11 -> {
                val store = source as EventStore
                // For example, with a time of 1,000,000 ms and a cleanUpAge of 600,000 ms, the
                // cutoff is 400,000, and every event stamped before it is dropped.
                val cutoff = store.clock.getTime() - store.config.cleanUpAge
                val database = store.getDatabase()
                database.beginTransaction()
                val delete: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor: Cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args)
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val string = cursor.getString(1)
                            // Counts are recorded per transport as MESSAGE_TOO_OLD before the
                            // delete, so that the dropped counts describe exactly the rows being
                            // removed.
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, string)
                        }
                    } finally {
                        cursor.close()
                    }
                    // The same cutoff argument binds the delete, so inside this transaction it
                    // removes the rows that were just counted; the method returns how many there
                    // were.
                    delete = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return delete
            }
            12 -> {
                val store = (source as MetricsUploader).store as EventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the dropped counts and stamping the upload time share one
                    // transaction, so a failure leaves the old counts and the old time together.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val scheduler = source as StartupScheduler
                // The contexts are gathered inside a store transaction, then each is passed to the
                // work scheduler with 1 and false; null is returned once they run out.
                val contexts = ((scheduler.eventStore as EventStore).inTransaction(SharedCallbacks(24)) as Iterable<*>).iterator()
                while (true) {
                    if (!contexts.hasNext()) {
                        return null
                    }
                    scheduler.workScheduler.schedule(contexts.next() as EventContext, 1, false)
                }
            }
        }
    }

    /**
     * Always throws the given throwable itself, so the throw at the call site is never reached,
     * and the caller sees the original exception type.
     */
    private fun rethrow(thrown: Throwable): RuntimeException {
        throw thrown
    }
}
