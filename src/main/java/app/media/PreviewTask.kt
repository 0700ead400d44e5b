package app.media

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import body.RequestBody
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap
import com.yandex.mobile.ads.impl.Y2_2
import app.di.AppComponent
import connection.RealCall
import headers.HeadersBuilder
import http.HttpUrl
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import androidx.appcompat.view.menu.MenuBuilder
import menu.MenuItemWrapper
import menu.MenuWrapper
import request.Request
import snackbar.BaseSnackbar
import snackbar.ManagerCallback
import snackbar.RecordTimeoutCallback
import snackbar.SnackbarRecord
import androidx.core.internal.view.SupportMenuItem
import threading.HandlerHolder
import ui.MainThreadTask
import util.HttpUtil
import validation.HeaderChecks
import view.ActionModeWrapper
import view.SupportActionMode

/**
 * Four untyped slots whose meaning depends on the constructor used; each method casts them, so a
 * method called on an instance built for another role throws ClassCastException.
 */
class PreviewTask {
    var primary: Any? = null
    var context: Any? = null
    var pending: Any? = null
    var inFlight: Any? = null

    // The preview-loading role: what to load (content), from where (component, contextRef), and
    // where the result goes (imageRef, presenterRef, callback).
    @JvmField var component: Any? = null
    @JvmField var contextRef: Any? = null
    @JvmField var content: Any? = null
    @JvmField var callback: Any? = null
    @JvmField var imageRef: Any? = null
    @JvmField var presenterRef: Any? = null

    /** Hides the loading overlay that the share task showed. */
    fun onFailure() {
        Handler(Looper.getMainLooper()).post(SharedImageTask(this, 1))
    }

    companion object {
        @JvmField
        var instance: PreviewTask? = null

        /**
         * Built with type 4, which takes the default branch: primary is a lock object and context
         * a main-looper Handler.
         */
        @JvmStatic
        fun getInstance(): PreviewTask {
            if (instance == null) {
                instance = PreviewTask(4)
            }
            return instance!!
        }
    }

    /**
     * Both branches store the same: the context is held weakly so this object does not keep it
     * alive.
     */
    constructor(context: Context, component: AppComponent, type: Int) {
        when (type) {
            2 -> {
                this.component = component
                this.contextRef = WeakReference(context)
            }
            else -> {
                this.component = component
                this.contextRef = WeakReference(context)
            }
        }
    }

    fun buildRequest(): Request {
        // Tags are copied, so later changes to the map do not reach the Request; an empty map
        // becomes emptyMap().
        val url = this.primary as HttpUrl? ?: throw IllegalStateException("url == null")
        val method = this.context as String
        val headers = (this.pending as HeadersBuilder).build()
        val tags = this.inFlight as LinkedHashMap<Class<*>, Any>
        val immutableTags: Map<Class<*>, Any> = if (tags.isEmpty()) {
            emptyMap()
        } else {
            Collections.unmodifiableMap(LinkedHashMap(tags))
        }
        return Request(url, method, headers, null, immutableTags)
    }

    fun postDelayedMessage(message: SnackbarRecord, delayMs: Int): Boolean {
        // Returns false once the callback has been collected. Otherwise the record's pending
        // timeout is removed before message 1 is sent, with delayMs as arg1.
        val callback = message.callback.get() as ManagerCallback?
        if (callback != null) {
            (this.context as Handler).removeCallbacksAndMessages(message)
            val handler = BaseSnackbar.HANDLER
            handler.sendMessage(handler.obtainMessage(1, delayMs, 0, callback.owner))
            return true
        }
        return false
    }

    @Synchronized
    fun startExecutor() {
        // Synchronized, so concurrent callers create one executor at most.
        if ((this.primary as ThreadPoolExecutor?) != null) {
            return
        }
        val unit = TimeUnit.SECONDS
        val queue = SynchronousQueue<Runnable>()
        val name = " Dispatcher" + HttpUtil.CLIENT_NAME
        val factory: ThreadFactory = Y2_2(name, 1, false)
        // No core threads, no practical maximum, a 60 s idle timeout, and a SynchronousQueue that
        // hands each task straight to a thread.
        this.primary = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, factory)
    }

    fun finishCall(call: RealCall) {
        val running = this.inFlight as ArrayDeque<RealCall>
        synchronized(this) {
            // A call finished twice, or never added, fails here.
            if (!running.remove(call))
                throw AssertionError("Call wasn't in-flight!")
            onIdle()
        }
        // Runs after the lock is released; promoteCalls takes it again itself.
        promoteCalls()
    }

    @Synchronized
    fun onIdle() {}

    @Synchronized
    fun notifyIdle() {}

    /**
     * Search is by identity, and a created wrapper is stored, so repeated calls for one mode
     * return the same wrapper.
     */
    fun getActionModeWrapper(mode: SupportActionMode): ActionModeWrapper {
        val arrayList = this.pending as ArrayList<ActionModeWrapper?>
        val size = arrayList.size
        for (i in 0 until size) {
            val wrapper = arrayList[i]
            if (wrapper != null && wrapper.mode === mode) {
                return wrapper
            }
        }
        val created = ActionModeWrapper(this.context as Context, mode)
        arrayList.add(created)
        return created
    }

    fun addHeader(name: String, value: String) {
        val builder = this.pending as HeadersBuilder
        // Both checks run before removal, so a rejected header leaves the existing values in
        // place.
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        // Replaces rather than appends: every earlier value for this name is dropped.
        builder.removeAll(name)
        builder.addLenient(name, value)
    }

    fun isCurrent(callback: ManagerCallback?): Boolean {
        val page = this.pending as SnackbarRecord?
        return page != null && callback != null && page.callback.get() === callback
    }

    fun setMethod(method: String, body: RequestBody?) {
        if (method.length <= 0) {
            throw IllegalArgumentException("method.isEmpty() == true")
        }

        if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" ||
            method == "REPORT"
        ) {
            throw IllegalArgumentException("method $method must have a request body.")
        }

        this.context = method
    }

    fun scheduleCleanup() {
        val task = MainThreadTask(this, 1)
        val holder = (this.component as AppComponent).handlerHolder as HandlerHolder
        (holder.handler as Handler).post(task)
    }

    fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean {
        val actionModeWrapper = getActionModeWrapper(mode)
        val menuItem = MenuItemWrapper(this.context as Context, item as SupportMenuItem)
        return (this.primary as ActionMode.Callback).onActionItemClicked(actionModeWrapper, menuItem)
    }

    fun onCreateActionMode(mode: SupportActionMode, builder: MenuBuilder): Boolean {
        val wrapper = getActionModeWrapper(mode)
        val menus = this.inFlight as SimpleArrayMap<Any, Any>
        // One MenuWrapper per builder is cached and reused on later calls.
        var menu = menus.get(builder) as Menu?
        if (menu == null) {
            menu = MenuWrapper(this.context as Context, builder)
            menus.put(builder, menu)
        }
        return (this.primary as ActionMode.Callback).onCreateActionMode(wrapper, menu)
    }

    fun cancelPending(data: ManagerCallback?) {
        // Locks on primary, the lock object set by the default constructor branch.
        synchronized(this.primary!!) {
            if (isCurrent(data)) {
                val pendingMessage = this.pending as SnackbarRecord
                // Pausing cancels the pending timeout; resumePending schedules it again.
                if (!pendingMessage.paused) {
                    pendingMessage.paused = true
                    (this.context as Handler).removeCallbacksAndMessages(pendingMessage)
                }
            }
        }
    }

    /**
     * Type 5 holds three deques, type 7 maps and sparse arrays; any other type holds a lock object
     * and a main-looper Handler whose messages go to RecordTimeoutCallback.
     */
    constructor(type: Int) {
        when (type) {
            5 -> {
                this.context = ArrayDeque<Any>()
                this.pending = ArrayDeque<Any>()
                this.inFlight = ArrayDeque<Any>()
            }
            7 -> {
                this.primary = ArrayMap<Any, Any>(0)
                this.context = SparseArray<Any>()
                this.pending = LongSparseArray<Any>()
                this.inFlight = ArrayMap<Any, Any>(0)
            }
            else -> {
                this.primary = Any()
                val looper = Looper.getMainLooper()
                this.context = Handler(looper, RecordTimeoutCallback(this))
            }
        }
    }

    fun promoteCalls() {
        val readyCalls = ArrayList<Any?>()
        synchronized(this) {
            val iterator = (this.context as ArrayDeque<*>).iterator()
            // Any queued entry ends in an exception; only an empty queue passes.
            if (iterator.hasNext()) {
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
                val runningAsync = (this.pending as ArrayDeque<*>).size
                notifyIdle()
                if (runningAsync < 64) {
                    throw NullPointerException()
                }
            }
            runningCount()
        }
        if (readyCalls.size <= 0) {
            return
        }
        if (readyCalls[0] == null) {
            startExecutor()
            throw NullPointerException()
        }
        throw ClassCastException()
    }

    fun resumePending(data: ManagerCallback?) {
        synchronized(this.primary!!) {
            if (isCurrent(data)) {
                val pendingMessage = this.pending as SnackbarRecord
                if (pendingMessage.paused) {
                    pendingMessage.paused = false
                    scheduleMessage(pendingMessage)
                }
            }
        }
    }

    @Synchronized
    fun runningCount(): Int {
        return (this.pending as ArrayDeque<*>).size + (this.inFlight as ArrayDeque<*>).size
    }

    fun scheduleMessage(data: SnackbarRecord) {
        var duration = data.duration
        // -2 never times out; other non-positive durations use fixed delays in milliseconds.
        if (duration == -2) {
            return
        } else if (duration <= 0) {
            if (duration == -1) {
                duration = 1500
            } else {
                duration = 2750
            }
        }

        val handler = this.context as Handler

        // Earlier messages for this record are removed, so only one timeout (what 0) is pending
        // per record.
        handler.removeCallbacksAndMessages(data)
        handler.sendMessageDelayed(Message.obtain(handler, 0, data), duration.toLong())
    }

    fun dispatchNext() {
        // inFlight holds the next record; it becomes the current one in pending.
        val next = this.inFlight as SnackbarRecord?
        if (next != null) {
            this.pending = next
            this.inFlight = null
            val callback = next.callback.get() as ManagerCallback?
            if (callback != null) {
                val handler = BaseSnackbar.HANDLER
                handler.sendMessage(handler.obtainMessage(0, callback.owner))
            } else {
                // The callback is gone, so the record is dropped.
                this.pending = null
            }
        }
    }

    /**
     * All four slots start null; methods that cast them to non-null types throw until they are
     * set.
     */
    constructor()
}
