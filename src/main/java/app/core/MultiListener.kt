/*
 * Routes many unrelated platform and library callbacks through one class whose behavior depends on
 * what is held in target. That can be a Uri for the value-source pair, a factory of DatabaseHelper
 * for statement batches, a CoordinatorLayout for insets, or a CascadingPopup or ActionMenuView for
 * menu callbacks. It can also be an ads controller for interstitial loading, a billing manager for
 * connection events, or an object of type el for WebView messages. The int kind is read only by
 * provide(), where it chooses one of three ways to produce an instance. Most methods begin by
 * casting target to the one type they need, so an instance serves only the callbacks that match
 * whatever set target; no other state lives in the object.
 */
package app.core

import accessibility.ViewCommand
import actions.DeferredBlock
import ads.AdShowCoordinator
import app.ads.YandexAdsController
import android.app.Activity
import android.app.Application
import android.content.Context
import android.database.SQLException
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.G0_2
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.i0_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.coordinatorlayout.widget.o
import androidx.coordinatorlayout.widget.p
import androidx.appcompat.widget.A
import androidx.appcompat.widget.H
import androidx.appcompat.widget.v
import androidx.core.view.c
import androidx.fragment.app.D_2
import billing.BillingManager
import billing.Products
import callbacks.CallbackAdapter
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.ads.Nc
import com.google.android.gms.internal.ads.Rt
import com.google.android.gms.internal.ads.Tu
import com.google.android.gms.internal.ads.Ws
import com.google.android.gms.internal.ads.el
import com.google.android.play.core.assetpacks.I
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import common.LazyValues
import dbutil.Transactions
import di.AppComponent
import di.ApplicationModule
import di.Binding
import di.BindingWrapper
import di.InstanceFactory
import di.InstanceSource
import display.VisibilityController
import div.Template
import div.TemplateSettings
import enums.ErrorActions
import environment.ParsingEnvironment
import errors.StorageError
import factories.FactorySource
import fonts.TypefaceProvider
import holders.DelayedTask
import holders.Holder
import imaging.ImageLoadCallback
import inject.InstanceProvider
import insets.InsetsListener
import insets.WindowInsetsWrapper
import java.lang.reflect.InvocationHandler
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import logging.AppLog
import lookup.TemplateLookup
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuInfo
import menu.MenuModel
import model.ValueSource
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import pager.PagerAccessibility
import progress.LoadingIndicator
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import registry.ComponentRegistry
import remote.ServiceClient
import remote.ServiceInterface
import request.ImageRequest
import results.ResultCallback
import storage.DatabaseHelper
import storage.Statement
import support.CallbackHub
import support.ContextHolder
import templates.TemplateCache
import templates.TemplateProvider
import timers.TimeoutTask
import toolbar.MenuItemClickBridge
import variables.ValueType
import views.LoadableImageView
import webmessage.MessageData
import widgets.LoadableImage
import work.ImageLoadTask
import work.WorkResult

/**
 * A call that reaches a method whose cast does not fit the current target throws instead of being
 * ignored, so each instance must be created for the callbacks it will actually receive.
 */
class MultiListener(val kind: Int) : WebMessageListenerBoundaryInterface,
    InsetsListener, InstanceFactory, InstanceSource, ValueSource, InterstitialAdLoadListener,
    BillingClientStateListener, TemplateProvider, i0_2, MenuCallback,
    ViewCommand, ResultCallback, InstanceProvider, FactorySource, ValueType, G0_2 {

    /**
     * Every secondary constructor sets this, while the primary one leaves it null;
     * setProductList() later overwrites it with a new value.
     */
    var target: Any? = null

    /**
     * Lets a caller choose both kind and target, for example kind 2 with a Binding or kind 3 with
     * an ApplicationModule, which provide() then reads.
     */
    constructor(kind: Int, target: Any?) : this(kind) {
        this.target = target
    }

    constructor(typefaceProvider: TypefaceProvider) : this(13) {
        this.target = typefaceProvider
    }

    /**
     * The cache becomes target, and get() looks templates up in it.
     */
    constructor(cache: TemplateCache, environment: ParsingEnvironment) : this(14) {
        this.target = cache
    }

    /**
     * Keeps the callback hub as target, then passes a DeferredBlock built from the registry, the
     * value 4 and this instance to LazyValues.create.
     */
    constructor(registry: ComponentRegistry, callbacks: CallbackHub, settings: TemplateSettings) : this(23) {
        this.target = callbacks
        LazyValues.create(DeferredBlock(registry, 4, this))
    }

    /**
     * The factory is stored instead of a helper, so each execute() call invokes it and works on a
     * newly obtained DatabaseHelper.
     */
    constructor(openHelper: () -> DatabaseHelper) : this(24) {
        this.target = openHelper
    }

    constructor(
        root: LinearLayout,
        container: LinearLayout,
        editText: AppCompatEditText,
        icon: AppCompatImageView,
    ) : this(10) {
        this.target = editText
    }

    /**
     * Kind 5 backs the isValid()/defaultValue() pair: a value is valid only if it is a Uri, and
     * the fallback is Uri.EMPTY.
     */
    constructor() : this(5) {
        this.target = Uri.EMPTY
    }

    /**
     * The detector is built here, so target holds the GestureDetector itself and not the listener
     * or handler passed in.
     */
    constructor(
        context: Context,
        listener: GestureDetector.SimpleOnGestureListener,
        handler: Handler,
    ) : this(6) {
        this.target = GestureDetector(context, listener, handler)
    }

    companion object {
        /**
         * The same tag is passed to the response-code lookup and to the log call in onResult().
         */
        private const val TAG = "ProxyBillingActivityV2"
    }

    override fun isValid(value: Any): Boolean {
        return value is Uri
    }

    /**
     * Kind 2 wraps the delegate of the Binding held in target, and kind 3 builds an AppComponent
     * from the module's Application; every other kind forwards to target as an InstanceProvider.
     */
    override fun provide(): Any {
        when (kind) {
            2 -> {
                val component = BindingWrapper((target as Binding).delegate as Binding)
                return component
            }

            3 -> {
                val component = AppComponent((target as ApplicationModule).application as Application)
                return component
            }

            else -> {
                // The nullable cast lets a null from the inner provider reach the elvis and become
                // this NullPointerException, while a non-null value of another type fails at the
                // cast first.
                return (target as InstanceProvider).provide() as com.google.android.play.core.appupdate.d_2?
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }
    }

    override fun create(): Any {
        // target must be a Holder whose value is a ContextHolder; only its context is passed to I.
        return I(((target as Holder).value as ContextHolder).context)
    }

    /**
     * Reads the current page from the view argument but moves the pager held by target, one page
     * forward with smooth scrolling: current item 3 leads to setCurrentItem(4, true).
     */
    override fun perform(view: View): Boolean {
        val currentItem = (view as androidx.viewpager2.widget.ViewPager2).currentItem
        val nextItem = currentItem + 1

        val viewPager = (target as PagerAccessibility)
            .viewPager as androidx.viewpager2.widget.ViewPager2

        // With user input disabled the page stays put, yet the method still returns true,
        // reporting the command as handled.
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(nextItem, true)
        }

        return true
    }

    /**
     * A null url loads nothing and hands onError a ColorDrawable of color. Otherwise any running
     * task on the view is cancelled and a new ImageLoadTask is built. It runs on the calling
     * thread when synchronous, or is submitted to target, which must then be an ExecutorService.
     */
    fun loadImage(
        imageView: LoadableImage,
        request: ImageRequest,
        url: String?,
        color: Int,
        synchronous: Boolean,
        onError: (Drawable) -> Unit,
        onLoaded: (Drawable) -> Unit,
    ) {
        url?.let {
            val callback = ImageLoadCallback(request, onError, this, color, onLoaded)
            val loadableView = imageView as LoadableImageView
            // A newer request replaces the one still running for this view
            loadableView.loadingTask?.cancel(true)
            val task = ImageLoadTask(it, synchronous, CallbackAdapter(callback, 9, loadableView))
            // A synchronous run has finished by the time run() returns and yields no Future, so
            // nothing is stored on the view for it.
            val future = if (synchronous) {
                task.run()
                null
            } else {
                (target as ExecutorService).submit(task)
            }
            if (future != null) {
                // Only asynchronous loads leave their Future on the view, tagged under a fixed
                // resource id.
                loadableView.setTag(2131296377, future)
            }
            // Ending the block in Unit makes let return non-null, so the elvis fallback to onError
            // runs only when url is null.
            Unit
        } ?: onError(ColorDrawable(color))
    }

    /**
     * Turns the external-offer activity result into a billing response code read from the returned
     * intent by o_2.c. It forwards that code and the intent extras to the activity's receiver when
     * one exists, then closes the activity.
     */
    override fun onResult(result: Any?) {
        val activityResult = (result as ActivityResult)
        val target = (target as ProxyBillingActivityV2)
        val intentData = activityResult.data
        val responseCode = com.google.android.gms.internal.play_billing.o_2.c(intentData, TAG).a
        val resultReceiver = target.y
        if (resultReceiver != null) {
            // With a null intent the extras passed along are null too.
            resultReceiver.send(responseCode, intentData?.extras)
        }
        val resultCode = activityResult.resultCode
        // Either condition alone triggers the log: RESULT_CANCELED with response code 0 is still
        // logged.
        if (resultCode != Activity.RESULT_OK || responseCode != 0) {
            com.google.android.gms.internal.play_billing.o_2
                .f(TAG,
                    "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode")
        }
        // Runs on every path, after the receiver has been sent the result.
        target.finish()
    }

    override fun defaultValue(): Any {
        return (target as Uri)
    }

    /**
     * Executes all statements inside one transaction and returns the collected StorageErrors in a
     * WorkResult. Error mode 0 rethrows the first failure as SQLException; the outer catch then
     * records it, so the loop stops and setTransactionSuccessful is skipped. Mode 1 records each
     * failure and keeps going.
     */
    fun execute(actionOnError: Int, vararg statements: Statement): WorkResult {
        // Starts at 1 and is advanced only after a statement finishes, so messages give the
        // failing statement's 1-based position.
        var statementIndex = 1

        var statement: Statement? = null

        val listOfExceptions: MutableList<StorageError> = ArrayList()

        // Either aborts the whole transaction or records the failure and moves on
        fun handleError(exception: RuntimeException) {
            // With three statements and the second failing, the text reads "Exception at statement
            // '<second>' (2 out 3)".
            val message = "Exception at statement '$statement' ($statementIndex out ${statements.size})"
            when (ErrorActions.ordinal(actionOnError)) {
                0 -> throw SQLException(message, exception)
                1 -> listOfExceptions.add(StorageError(message, null, exception))
            }
        }

        var databaseHelper: DatabaseHelper? = null
        var database: Tu? = null

        try {
            // Opening the helper inside try means a SQLException or IllegalStateException while
            // opening or beginning is also recorded. In that case helper or database stays null,
            // and finally skips what was never created.
            databaseHelper = (target as () -> DatabaseHelper).invoke()
            database = Tu(databaseHelper)
            val nativeDatabase = databaseHelper.database
            nativeDatabase.beginTransaction()
            for (nextStatement in statements) {
                statement = nextStatement
                try {
                    nextStatement.execute(database)
                } catch (sqlException: SQLException) {
                    handleError(sqlException)
                } catch (illegalStateException: IllegalStateException) {
                    handleError(illegalStateException)
                }
                statementIndex++
            }
            // Reached only when nothing aborted; in mode 1 the transaction is marked successful
            // even though some statements failed.
            nativeDatabase.setTransactionSuccessful()
        } catch (e: SQLException) {
            listOfExceptions.add(
                StorageError(
                    "Error during statements execution.", null, e
                )
            )
        } catch (e: IllegalStateException) {
            listOfExceptions.add(
                StorageError(
                    "Error during statements execution.", null, e
                )
            )
        } finally {
            // Transactions.finish runs before the Tu wrapper is closed and Transactions.release
            // runs after it, each only for objects that were created.
            databaseHelper?.let { Transactions.finish(it) }
            database?.close()
            databaseHelper?.let { Transactions.release(it) }
        }

        // Errors caught above come back in this list instead of propagating.
        return WorkResult(listOfExceptions, 2)
    }

    /**
     * Forwards the mode change to the ActionMenuView's v callback when one is set; otherwise it
     * does nothing.
     */
    override fun onModeChange(menu: MenuModel) {
        (target as ActionMenuView).v?.onModeChange(menu)
    }

    /**
     * The nullable cast passes a missing entry through as null instead of throwing.
     */
    override fun get(name: String): Template? {
        return (target as TemplateCache)
            .templates[name] as Template?
    }

    /**
     * Lists the boundary features this listener implements, including array-buffer payloads, which
     * onPostMessage() accepts.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf(
            "WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"
        )
    }

    /**
     * Passes this instance as the provider argument, together with the name and JSON, to
     * TemplateLookup.
     */
    override fun resolve(
        name: String,
        json: JSONObject,
    ): Template {
        return TemplateLookup.lookup(this, name, json)
    }

    /**
     * Insets equal to those stored in the layout's o field are returned untouched. New insets are
     * stored, p records whether the top inset is above zero, and drawing is skipped only with no
     * top inset and no background. For example, a top of 24 with a null background keeps drawing
     * on. The insets are then offered to fitting children, and a layout pass is requested.
     */
    override fun applyInsets(
        view: View,
        insets: WindowInsetsWrapper,
    ): WindowInsetsWrapper {
        val layout = (target as CoordinatorLayout)
        var result = insets
        if (!Objects.equals(layout.o, insets)) {
            layout.o = insets
            val hasTopInset = insets.topInset() > 0
            layout.p = hasTopInset
            layout.setWillNotDraw(!hasTopInset && layout.background == null)
            val impl = insets.impl
            // Already-consumed insets skip the child pass but still lead to requestLayout below.
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                for (index in 0 until childCount) {
                    val child = layout.getChildAt(index)
                    // Each fitting child's behavior gets the insets left by the ones before it,
                    // until one consumes them.
                    val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).behavior
                    if (child.fitsSystemWindows && behavior != null) {
                        result = WindowInsetsWrapper(behavior.onApplyWindowInsets(layout, child, result.insets))
                        if (result.impl.isConsumed()) break
                    }
                }
            }
            layout.requestLayout()
        }
        // Returns what the last behavior produced, or the input unchanged when no child behavior
        // ran.
        return result
    }

    /**
     * Clears the popup's pending work, finds this menu in menuInfos by identity, and posts a
     * DelayedTask 200 ms ahead with the menu as token, carrying the following entry. With entries
     * [A, B, C] and menu B the task carries C; with menu C it carries null.
     */
    override fun a(
        menu: MenuModel,
        item: MenuEntry,
    ) {
        val popup = (target as CascadingPopup)
        val handler = popup.handler
        // Passing null removes every pending callback and message on the handler, not just those
        // for this menu.
        handler.removeCallbacksAndMessages(null)
        val menuInfos = popup.menuInfos
        val size = menuInfos.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (menuInfos[index] as MenuInfo).menu) {
                break
            }
            index++
        }
        // A menu that is not listed returns here, so no task is posted.
        if (index == -1) {
            return
        }
        index++
        // The submenu following the hovered one, if any
        val nextInfo = if (index < menuInfos.size) menuInfos[index] as MenuInfo else null
        val task = DelayedTask(this, nextInfo, item, menu, 2)
        // postAtTime expects the uptimeMillis clock, so the task runs 200 ms from now unless j()
        // or a later call removes it first.
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.handler.postAtTime(task, menu, uptime)
    }

    /**
     * Removes only callbacks posted with this menu as token, such as the DelayedTask queued by
     * a().
     */
    override fun j(
        menu: MenuModel,
        item: MenuEntry,
    ) {
        (target as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Returns true as soon as one callback in the toolbar's list returns true from a.p(), and the
     * remaining callbacks are not asked. Without a listener, or if none returns true, the result
     * is false.
     */
    override fun onItemSelected(
        menu: MenuModel,
        item: MenuItem,
    ): Boolean {
        return (target as ActionMenuView).A?.let { listener ->
            (((listener as MenuItemClickBridge).toolbar as Toolbar).H.c as CopyOnWriteArrayList<*>)
                .any { callback ->
                    (callback as D_2).a.p()
                }
        } ?: false
    }

    /**
     * Hides the view only while it has a parent, but calls update(0) on the controller in every
     * case.
     */
    fun hide(view: View) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE)
        }
        (target as VisibilityController)
            .update(0)
    }

    /**
     * Rejects an empty list, and rejects a list whose b values differ once play_pass_subs is left
     * out. [inapp, play_pass_subs, inapp] passes, while [inapp, subs] throws. A list that passes
     * replaces target with the value built by e_2.j.
     */
    fun setProductList(list: ArrayList<com.android.billingclient.api.n_2>) {
        if (list.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val hashSet = HashSet<String>()
        for (productDetails in list) {
            if ("play_pass_subs" != productDetails.b) {
                hashSet.add(productDetails.b)
            }
        }
        if (hashSet.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }

        (target) = (com.google.android.gms.internal.play_billing.e_2.j(list))
    }

    fun service(): ServiceInterface {
        return (target as ServiceClient)
            .service as ServiceInterface
    }

    /**
     * Clears the loading flag and the stored ad, detaching its event listener. If a show request
     * is waiting, its timeout is cancelled, its indicator hidden and its onFinished run, so the
     * waiter continues without an ad. Only error code 3 schedules retryRunnable after 10000 ms.
     */
    override fun onAdFailedToLoad(error: AdRequestError) {
        val interstADBlockHendpoint = (target as YandexAdsController)
        interstADBlockHendpoint.interstitialLoading = false
        AppLog.debug("YandexAds Interstitial failed to load, error - " + error.getDescription())
        val interstitialAd: InterstitialAd? = interstADBlockHendpoint.interstitialAd
        interstitialAd?.setAdEventListener(null)
        interstADBlockHendpoint.interstitialAd = null
        val interstAdBlock = interstADBlockHendpoint.showRequest
        if (interstAdBlock != null) {
            val onAppOpenIntersActivityDelegateCallback = (interstAdBlock.coordinator as AdShowCoordinator)
            (onAppOpenIntersActivityDelegateCallback
                .handler as Handler).removeCallbacks(onAppOpenIntersActivityDelegateCallback.timeout as TimeoutTask)
            with (onAppOpenIntersActivityDelegateCallback.indicator as LoadingIndicator) { hide() }
            (onAppOpenIntersActivityDelegateCallback.onFinished as Runnable?)?.run()
            // With onFinished cleared, a later onAdLoaded for this request finds no waiter and
            // does not show the ad.
            onAppOpenIntersActivityDelegateCallback.onFinished = null
        }

        if (error.getCode() == 3) {
            interstADBlockHendpoint.handler.postDelayed(interstADBlockHendpoint.retryRunnable, 10000L)
        }
    }

    /**
     * Stores the loaded ad with the controller's interstitial listener attached and clears the
     * loading flag. A pending show request has its timeout cancelled and its indicator hidden
     * before deciding whether to show.
     */
    override fun onAdLoaded(
        interstitialAd: InterstitialAd
    ) {
        val yandexInterstitialAdBlockHandler = (target as YandexAdsController)
        yandexInterstitialAdBlockHandler.interstitialLoading = false
        yandexInterstitialAdBlockHandler.interstitialAd = interstitialAd
        interstitialAd.setAdEventListener(yandexInterstitialAdBlockHandler.interstitialListener)
        val interstAdBlock = yandexInterstitialAdBlockHandler.showRequest
        if (interstAdBlock != null) {
            val onAppOpenIntersActivityDelegateCallback = (interstAdBlock.coordinator as AdShowCoordinator)
            (onAppOpenIntersActivityDelegateCallback
                .handler as Handler).removeCallbacks(onAppOpenIntersActivityDelegateCallback.timeout as TimeoutTask)
            with (onAppOpenIntersActivityDelegateCallback.indicator as LoadingIndicator) { hide() }
            // Show right away only when someone is still waiting for the ad
            if ((onAppOpenIntersActivityDelegateCallback.onFinished as Runnable?) != null) {
                val owner = onAppOpenIntersActivityDelegateCallback.owner as YandexAdsController
                if (owner.interstitialAd != null) {
                    owner.showInterstitialAd()
                }
            }
        }
    }

    /**
     * Marks billing as unavailable and leaves reconnecting to scheduleRetry().
     */
    override fun onBillingServiceDisconnected() {
        (target as BillingManager)
            .billingReady = false
        (target as BillingManager).scheduleRetry()
    }

    /**
     * Code 0 resets retryDelayMs to 1000 and marks billing ready. It then queries details for the
     * secondary and primary in-app lists and the subscription list, and finally queries purchases.
     * Any other code only schedules another attempt.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.a
        val billingClientHandler = (target as BillingManager)
        when (responseCode) {
            0 -> {
                billingClientHandler.retryDelayMs = 1000L
                billingClientHandler.billingReady = true
                billingClientHandler.querySkuDetails(
                    "inapp",
                    Arrays.asList(
                        *Products.secondaryInApp
                    )
                )
                billingClientHandler.querySkuDetails(
                    "inapp",
                    Arrays.asList(
                        *Products.primaryInApp
                    )
                )
                billingClientHandler.querySkuDetails(
                    "subs",
                    Arrays.asList(
                        *Products.subscription
                    )
                )
                billingClientHandler.queryPurchases()
            }
            else -> {
                billingClientHandler.scheduleRetry()
            }
        }
    }

    /**
     * With payload support, type 0 becomes text, type 1 becomes a MessageData marked type 1
     * without text, and other types become null so the message is dropped. Without that support
     * the legacy data string is used. Text messages are parsed as JSON and dispatched by their
     * method; any other message type throws IllegalStateException.
     */
    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler,
    ) {
        val webMessage = BoundaryInterfaceReflectionUtil
            .castToSuppLibClass(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val messagePortsBoundaryInterests = webMessage.ports ?: emptyArray()
        // Each port becomes a Holder(2) wrapping its port boundary interface.
        val messagePorts = Array(
            messagePortsBoundaryInterests.size) { index: Int ->
            val messagePort = messagePortsBoundaryInterests[index]
            val retval = Holder(2)
            retval.value = BoundaryInterfaceReflectionUtil
                .castToSuppLibClass(WebMessagePortBoundaryInterface::class.java, messagePort) as WebMessagePortBoundaryInterface
            retval
        }

        val compatMessage: MessageData? =
            when {
                FeatureFlags.messagePayload.isSupported() -> {
                    val payload =
                        BoundaryInterfaceReflectionUtil
                            .castToSuppLibClass(WebMessagePayloadBoundaryInterface::class.java, webMessage.messagePayload) as WebMessagePayloadBoundaryInterface
                    when (payload.type) {
                        0 -> MessageData(payload.asString)
                        1 -> {
                            val arrayBuffer = payload.asArrayBuffer
                            val arrayBufferMessage = MessageData()
                            // Throws if the payload reports an array buffer but returns none.
                            Objects.requireNonNull(arrayBuffer)
                            arrayBufferMessage.text = null
                            arrayBufferMessage.type = 1
                            arrayBufferMessage
                        }
                        else -> null
                    }
                }

                else -> MessageData(webMessage.data)
            }
        compatMessage?.let {
            val jsReplyProxy = BoundaryInterfaceReflectionUtil
                .castToSuppLibClass(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            val proxyCompat =
                (jsReplyProxy.getOrCreatePeer(PeerFactory(0, jsReplyProxy)) as ReplyProxy)
            val rawMessage = (target as el)
            when (compatMessage.type) {
                0 -> {
                    try {
                        // Bad JSON or a missing method, data or adSessionId raises JSONException,
                        // which is logged below, so the message is ignored. For example,
                        // {"method":"finishSession","data":{"adSessionId":"s1"}} ends and removes
                        // session s1.
                        val jsonObject = JSONObject(compatMessage.text)
                        val method = jsonObject.getString("method")
                        val data = jsonObject.getJSONObject("data")
                        val adSessionId = data.getString("adSessionId")

                        val nc = (rawMessage.c as Nc)

                        // Method names other than these two fall through with no effect.
                        when (method) {
                            "startSession" -> Nc.t(nc, adSessionId)

                            "finishSession" -> {
                                val sessions = nc.e as HashMap<String, Any?>
                                // A finishSession for an id that is not stored does nothing.
                                val session = sessions[adSessionId] as Rt?
                                if (session != null) {
                                    session.a()
                                    sessions.remove(adSessionId)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        Ws.q("Error parsing JS message in JavaScriptSessionService.", e)
                    }
                }
                else -> throw IllegalStateException(
                    buildString {
                        append("Wrong data accessor type detected. ")
                        when (compatMessage.type) {
                            0 -> append("String")
                            1 -> append("ArrayBuffer")
                            else -> append("Unknown")
                        }
                        append(" expected, but got ")
                        append("String")
                    }
                )
            }

        }

    }


}
