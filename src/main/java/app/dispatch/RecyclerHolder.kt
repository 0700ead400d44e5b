/*
 * Bundles many unrelated callback and provider roles into one class. Each constructor fixes an
 * integer kind and a target object, and each interface method casts target to the type its role
 * needs, so calling a method on an instance built for another role fails with a
 * ClassCastException. Only get, perform and provide branch on kind; the other methods assume the
 * caller paired method and instance correctly. The roles include a view-factory pool, a
 * content-provider font query client, tab and menu listeners, image-load callbacks for a sticker
 * holder, rewarded-ad load callbacks that drive an overlay animation, and a last-location fetch.
 * The companion object holds stateless helpers that create and verify the WorkManager database
 * tables, parse stored values from JSON, compare values and coerce function arguments, while
 * nextJobSchedulerId and persistStoredValue work on a database or store held in target.
 */
package app.dispatch

import services.ApplicationWrapper
import services.FactoryDelegate
import services.GalleryCodec
import services.InstanceFactory

import app.billing.ActivityAnimationListener
import app.billing.PanelAnimationListener
import ads.PurchaseListener
import app.ads.YandexAdsController
import assertions.DebugChecks
import calls.ClientCall
import commands.ViewCommand
import comparison.ComparisonOperator
import comparison.GreaterOrEqual
import comparison.GreaterThan
import comparison.LessOrEqual
import comparison.LessThan
import controllers.StoredValueController
import app.util.SkinConverter
import app.core.MultiListener
import app.gallery.dialogs.DivViewHelper
import divtabs.TabItem
import divtabs.TabsAdapter
import errors.ErrorCollector
import expressions.ArgumentSpec
import expressions.EvaluationException
import expressions.Expression
import expressions.ValueType
import features.Features
import flows.MutableValueState
import flows.ValueCollector
import flows.ValueFlow
import flows.ValueState
import fonts.ProviderQuery
import functions.StatementsBuilder
import app.skin.render.MetadataRepoLoaderCallback
import images.ImageLoadCallback
import lambdas.LazyInitializer
import listeners.StateListener
import location.LocationClientImpl
import location.ParcelHelper
import locationapi.LastLocationRequest
import locationapi.LocationFeatures
import logging.AppLog
import menu.MenuCallback
import menu.MenuModel
import ordinals.StoredTypes
import pack.PackBinding
import app.presenter.MainViewHelper
import providers.DependencySource
import providers.InstanceSource
import rawvalues.RawJsonValue
import rawvalues.RawValue
import app.tasks.runner.TaskRunnable
import schema.CheckResult
import sqlite.SqlDatabase
import statements.Statement
import stickers.StickerViewHolder
import app.tasks.TextSettingsListener
import storage.ValueHolder
import storedvalues.BooleanValue
import storedvalues.ColorValue
import storedvalues.DoubleValue
import storedvalues.IntegerValue
import storedvalues.StringValue
import storedvalues.UrlValue
import tableinfo.SchemaColumn
import tableinfo.SchemaForeignKey
import tableinfo.SchemaIndex
import tableinfo.TableSchema
import tabs.Tab
import tabs.TabSelectedListener
import tabs.TabTitlesLayout
import taskresults.TaskCompletion
import threads.NamedThreadFactory
import types.Color
import types.DateTime
import types.Url
import util.Colors
import util.ValueBox
import variables.StoredValue
import variablestore.StoreError
import variablestore.StoredValuesStore
import viewpool.ViewFactory
import viewpool.ViewPool
import androidx.core.view.ViewCompat
import androidx.work.impl.model.Preference

import android.app.Application
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation

import androidx.appcompat.app.D_2
import androidx.appcompat.widget.Z_2
import androidx.work.impl.WorkDatabase

import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.behavior.e
import com.google.android.play.core.assetpacks.b0_2
import com.google.android.play.core.assetpacks.u_2
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener

import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity

// One instance plays one of several roles; [kind] selects the role and [target] holds its state.
class RecyclerHolder(@JvmField val kind: Int, @JvmField var target: Any?) : InstanceFactory,
    ViewCommand, ClientCall, ViewPool, RewardedAdLoadListener, StateListener, TabSelectedListener, MenuCallback,
    Z_2, androidx.emoji2.text.h, com.google.android.material.button.a_2, ProviderQuery, InstanceSource,
    ImageLoadCallback, ValueState, ValueFlow {

    /**
     * Leaves target null. Since target is a var it can be set later. Until then, every method that
     * casts it without a null check throws, while close does nothing and query returns null.
     */
    constructor(kind: Int) : this(kind = kind, target = null)

    /**
     * Kind 10 starts with an empty concurrent map that register fills and obtain reads, so views
     * can be registered and looked up from different threads.
     */
    constructor() : this(kind = 10, target = ConcurrentHashMap<String, Any>())

    /**
     * Kind 22 takes the target out of the given MultiListener; if that target is not an e_2, the
     * cast throws here at construction rather than on a later call.
     */
    constructor(holder: MultiListener) : this(
        kind = 22,
        target = holder.target as com.google.android.gms.internal.play_billing.e_2
    )

    /**
     * Kind 12 wraps the controller in a lazy initializer, so its product is built on the first
     * access of value, which persistStoredValue makes when it casts target to Lazy.
     */
    constructor(controller: StoredValueController) : this(kind = 12, target = lazy(LazyInitializer(5, controller)))

    /**
     * Kind 20 keeps the application context instead of the passed one, so the holder does not pin
     * an Activity or other short-lived context.
     */
    constructor(context: Context) : this(kind = 20, target = context.applicationContext)

    /**
     * Kind 6 acquires an unstable client for the uri's provider. The platform returns null when no
     * provider matches, which is why close and query both accept a null target; the client is
     * released only through close.
     */
    constructor(context: Context, uri: Uri) : this(
        kind = 6,
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    )

    /**
     * Kind 25 asks the DependencySource for its value, casts it to u_2 and passes it to a new
     * b0_2. Every other kind reads the value of a ValueHolder target, so those instances must hold
     * one.
     */
    override fun get(): Any? {
        when (kind) {
            25 -> {
                return b0_2((target as DependencySource).get() as u_2)
            }
            else -> return (target as ValueHolder).value
        }
    }

    /**
     * Kind 15 slides a view off-screen for a swipe-dismiss behavior; every other kind moves a
     * pager back one page and always reports true.
     */
    override fun perform(view: View): Boolean {
        when (kind) {
            15 -> {
                val swipeDismissBehavior = target as SwipeDismissBehavior<*>
                // When the behavior refuses this view, nothing moves and false is returned.
                if (swipeDismissBehavior.canSwipeDismissView(view)) {
                    // A layout direction of 1 is right-to-left.
                    val isRtl = view.layoutDirection == 1
                    var targetX = view.width
                    // Picks the slide direction. With width 300, e of 0 in RTL or e of 1 in LTR
                    // gives -300 (left); any other combination keeps +300 (right).
                    if (swipeDismissBehavior.e == 0 && isRtl ||
                        swipeDismissBehavior.e == 1 && !isRtl
                    ) {
                        targetX = -targetX
                    }
                    // Shifting by the full width puts the view just outside its original bounds,
                    // and zero alpha hides it even if part of it stays in a visible area.
                    ViewCompat.offsetLeftAndRight(view, targetX)
                    view.alpha = 0.0f
                    val listener = swipeDismissBehavior.listener
                    // The dismiss still counts as handled, returning true, when no listener is
                    // set.
                    listener?.onDismiss(view)
                    return true
                }
                return false
            }
            else -> {
                // Fails with ClassCastException unless the view is a ViewPager2; only its
                // currentItem is read.
                view as androidx.viewpager2.widget.ViewPager2
                // From page 3 this asks for page 2; on the first page it yields -1, which is
                // passed on unchanged.
                val position = view.currentItem - 1
                // The page change goes to the pager from the binding in target, not to the view
                // passed in.
                val adapter = (target as PackBinding).pager
                val viewPagerAdapter = adapter as androidx.viewpager2.widget.ViewPager2
                // While user input is disabled on that pager the call does nothing, yet true is
                // still returned.
                if (viewPagerAdapter.isUserInputEnabled) {
                    viewPagerAdapter.setCurrentItem(position, true)
                }
                return true
            }
        }
    }

    /**
     * Looks up the factory that register stored under key and returns the view its createView
     * gives; an unregistered key throws NoSuchElementException.
     */
    override fun obtain(key: String): View {
        val map = target as ConcurrentHashMap<String, Any>
        return (map[key] ?: throw NoSuchElementException()).let {
            (it as ViewFactory).createView()
        }
    }

    /**
     * Releases the provider client acquired by the kind 6 constructor, skipping a null client;
     * query should not be called after this.
     */
    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    /**
     * Runs the loader task on a fresh executor with no core threads, at most one thread made by
     * the named factory, and an unbounded queue. The task receives this holder, the callback and
     * the executor itself.
     */
    override fun d(callback: MetadataRepoLoaderCallback) {
        val threadFactory = NamedThreadFactory(1, "EmojiCompatInitializer")
        val executor = ThreadPoolExecutor(
            0,
            1,
            15L,
            TimeUnit.SECONDS,
            LinkedBlockingDeque<Runnable>(),
            threadFactory
        )
        // Lets idle threads expire after the 15-second keep-alive, so the single worker ends once
        // the executor has had nothing to do for that long.
        executor.allowCoreThreadTimeOut(true)
        executor.execute(TaskRunnable(this, callback, executor, 1))
    }

    /**
     * Forwards collection to the wrapped state; the Nothing return type means this call never
     * completes normally.
     */
    override suspend fun collect(collector: ValueCollector): Nothing {
        (target as MutableValueState).collect(collector)
    }

    /**
     * Without a titles listener the selection is ignored; otherwise the pager of the listener's
     * TabsAdapter payload moves to the selected tab's position.
     */
    override fun onTabSelected(event: Tab) {
        val dashboardStateHost = (target as TabTitlesLayout).titlesListener ?: return
        val index = event.position
        ((dashboardStateHost as DivViewHelper)
            .payload as TabsAdapter)
            .pager.setCurrentItem(index)
    }

    /**
     * Stores the factory under id for obtain, replacing any earlier factory with the same id;
     * dataTag is not used.
     */
    override fun register(id: String, div: ViewFactory, dataTag: Int) {
        (target as ConcurrentHashMap<String, ViewFactory>)[id] = div
    }

    /**
     * Reads the current value of the same wrapped state that collect subscribes to.
     */
    override fun getValue(): Any? {
        return (target as MutableValueState).getValue()
    }

    /**
     * State changes are ignored.
     */
    override fun onStateChanged(state: Int) {}

    /**
     * Shows the progress indicator while a sticker image loads; onImageLoaded and onLoadFailed
     * hide it again.
     */
    override fun onLoadStarted() {
        val holder = target as StickerViewHolder
        holder.binding.progress.setVisibility(View.VISIBLE)
    }

    /**
     * Forwards the opened submenu to the callback, if there is one, with feature id 108. It
     * reports the event handled even when no callback exists.
     */
    override fun onSubMenuOpened(menu: MenuModel): Boolean {
        val callback = (target as D_2).m.callback
        callback?.onMenuOpened(108, menu)
        return true
    }

    /**
     * Hides the progress, shows the loaded bitmap, then calls refresh on the holder, as
     * onLoadFailed also does.
     */
    override fun onImageLoaded(bitmap: Bitmap) {
        val holder = target as StickerViewHolder
        holder.binding.progress.setVisibility(View.GONE)
        holder.binding.image.setImageBitmap(bitmap)
        holder.refresh()
    }

    /**
     * Errors reported here are ignored.
     */
    override fun onError(dataTag: Int, error: String) {}

    /**
     * Sends a query whose selection is fixed to "query = ?", with the given selection array as its
     * arguments and with no sort order or cancellation signal. A missing client and a
     * RemoteException from the provider both give null, and the exception is logged as a warning.
     * A returned cursor belongs to the caller, who must close it.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: Array<out String>?): Cursor? {
        val client = target as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selection, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    /**
     * On failure the progress is hidden and any earlier bitmap is cleared, so the holder does not
     * keep showing a stale image.
     */
    override fun onLoadFailed() {
        val holder = target as StickerViewHolder
        holder.binding.progress.setVisibility(View.GONE)
        holder.binding.image.setImageBitmap(null)
        holder.refresh()
    }

    /**
     * Tapping an already selected tab runs its item's action. It returns early when there is no
     * titles listener, no item list, no item at that position or no action.
     */
    override fun onTabReselected(event: Tab) {
        val tabLayout = target as TabTitlesLayout
        val dashboardStateHost = tabLayout.titlesListener ?: return
        val index = event.position
        val items = tabLayout.tabItems ?: return
        val base = items[index] as TabItem?
        val action = (if (base == null) null else base.div.action) ?: return
        val viewModel = ((dashboardStateHost as DivViewHelper)
            .payload as TabsAdapter).clickHandler
        if (action.details != null) {
            // only loads the debug checks holder
            DebugChecks.flags
        }
        // The binder runs the action against the div view and resolver taken from the click
        // handler's context.
        val context = viewModel.context
        val div2View = context.divView
        val callback = div2View.actionHandler
        val resolver = context.resolver
        // The enabled expression is evaluated on every reselect, so a disabled action is skipped
        // each time; an enabled one is handled as a "click".
        if (action.isEnabled.evaluate(resolver) as Boolean) {
            viewModel.actionBinder.handleAction(div2View, resolver, action, "click", null, callback)
        }
    }

    /**
     * Clears the loading flag, detaches the event listener from any previous ad, drops the ad and
     * tells the listener the load failed.
     */
    override fun onAdFailedToLoad(error: AdRequestError) {
        val controller = target as YandexAdsController
        controller.rewardedLoading = false
        AppLog.log("YandexAds Rewarded failed to load, error - ${error.description}")
        controller.rewardedAd?.setAdEventListener(null)
        controller.rewardedAd = null
        controller.listener.notifyFailed()
        // Only an error with code 3 schedules the controller's retry, after 10000 ms; other codes
        // schedule nothing here.
        if (error.code == 3) {
            controller.handler.postDelayed(controller.retryRunnable, 10000L)
        }
    }

    /**
     * Keeps the new ad and attaches the controller's event listener. The overlay animation below
     * runs only when a listener is present and its activity exists and is not finishing.
     */
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        val controller = target as YandexAdsController
        controller.rewardedLoading = false
        controller.rewardedAd = rewardedAd
        rewardedAd.setAdEventListener(controller.rewardedListener)
        val dialog = controller.listener
        if (dialog != null) {
            val activity = ((dialog.payload as PurchaseListener).presenter as MainViewHelper).host
            // The finishing check keeps animations off an activity that is closing.
            if (activity.viewHost != null && !(activity.viewHost as MainActivity).isFinishing()) {
                val mainActivity = activity.viewHost as MainActivity
                // Earlier animations are cleared before the new sequence starts.
                mainActivity.clearAnimations()

                // Scales the button from full to half size around its own center (pivot type 1
                // with 0.5). Played for 600 ms and reversed once, it shrinks and grows back in
                // 1200 ms. It is not started here but handed to the listener of the button set.
                val panelButtonScaleAnim = ScaleAnimation(
                    1.0f, 0.5f, 1.0f, 0.5f,
                    1, 0.5f, 1, 0.5f
                )
                panelButtonScaleAnim.duration = 600L
                panelButtonScaleAnim.interpolator = AccelerateDecelerateInterpolator()
                panelButtonScaleAnim.repeatMode = 2
                panelButtonScaleAnim.repeatCount = 1

                // The set shares its interpolator, so the linear one replaces the interpolators
                // given to its children, and the set's 1200 ms is applied to each child. Together
                // the children fade the button in from transparent while growing it from zero size
                // around its center.
                val panelButtonAnimSet = AnimationSet(true).apply {
                    interpolator = LinearInterpolator()
                    duration = 1200L
                    addAnimation(AlphaAnimation(0.0f, 1.0f).apply {
                        this.duration = 1200L
                        interpolator = AccelerateDecelerateInterpolator()
                        repeatMode = 2
                        repeatCount = 1
                    })
                    addAnimation(ScaleAnimation(
                        0.0f, 1.0f, 0.0f, 1.0f,
                        1, 0.5f, 1, 0.5f
                    ).apply {
                        this.duration = 1200L
                        interpolator = AccelerateDecelerateInterpolator()
                    })
                    setAnimationListener(PanelAnimationListener(mainActivity, panelButtonScaleAnim, 2))
                }
                // When this set ends, its listener receives the half-scale pulse built above.
                mainActivity.binding.overlayLayout.button.startAnimation(panelButtonAnimSet)

                // The fade-ins below start one after another through their listeners
                val bodyFadeAnim = AlphaAnimation(0.0f, 1.0f).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 500L
                    // Last link of the chain; its listener gets the activity rather than a further
                    // animation.
                    setAnimationListener(ActivityAnimationListener(mainActivity, 2))
                }

                // Middle link: a 500 ms fade whose listener receives bodyFadeAnim. The chain is
                // built last to first because each listener needs the next animation when it is
                // constructed.
                val panelImageAnim = AlphaAnimation(0.0f, 1.0f).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 500L
                    setAnimationListener(PanelAnimationListener(mainActivity, bodyFadeAnim, 0))
                }

                // First link, started below: a 1000 ms fade-in and grow-from-center whose listener
                // receives panelImageAnim. This gives the order image set, then panelImageAnim,
                // then bodyFadeAnim.
                val panelImageAnimSet = AnimationSet(true).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 1000L
                    addAnimation(AlphaAnimation(0.0f, 1.0f).apply {
                        duration = 1000L
                        interpolator = AccelerateInterpolator()
                        repeatMode = 2
                        repeatCount = 1
                    })
                    addAnimation(ScaleAnimation(
                        0.0f, 1.0f, 0.0f, 1.0f,
                        1, 0.5f, 1, 0.5f
                    ).apply {
                        duration = 1000L
                        interpolator = AccelerateInterpolator()
                    })
                    setAnimationListener(PanelAnimationListener(mainActivity, panelImageAnim, 1))
                }

                // The container is made visible before the image animation starts so the animated
                // image can be seen; the footer badge is shown at the same time.
                mainActivity.binding.overlayLayout.container.setVisibility(View.VISIBLE)
                mainActivity.binding.overlayLayout.image.startAnimation(panelImageAnimSet)
                mainActivity.binding.footer.badge.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Page selection and scroll events are ignored.
     */
    override fun onSelected(state: Int) {}

    override fun onScrolled(position: Int, positionOffset: Float) {}

    /**
     * Both arguments are cast first, so anything but a LocationClientImpl and a TaskCompletion
     * throws before any work. The service is asked through transaction 80 carrying the request's
     * tag when the client's features include last-location support, and otherwise through
     * transaction 7 without it. Each path checks the connection, reads a possibly null Location
     * from the reply and recycles the reply. The listener gets the result even when it is null.
     */
    override fun fetchLastLocation(provider: Any?, listener: Any?) {
        provider as LocationClientImpl
        listener as TaskCompletion
        val request = target as LastLocationRequest
        val supportsTag = Features.isSupported(provider.getAvailableFeatures(), LocationFeatures.lastLocation)
        val clientsHolder = provider.clientBinding
        val location = if (supportsTag) {
            val serviceHolder = clientsHolder.connection as MultiListener
            (serviceHolder.target as LocationClientImpl).checkConnected()
            val service = serviceHolder.service()
            val parcel = Parcel.obtain()
            // The interface token is written first, as Binder services expect, so the receiving
            // side can check the descriptor.
            parcel.writeInterfaceToken(service.descriptor)
            parcel.writeString(request.tag)
            val reply = service.transact(80, parcel)
            val result = ParcelHelper.read(reply, Location.CREATOR) as Location?
            reply.recycle()
            result
        } else {
            val serviceHolder = clientsHolder.connection as MultiListener
            (serviceHolder.target as LocationClientImpl).checkConnected()
            val service = serviceHolder.service()
            val parcel = Parcel.obtain()
            parcel.writeInterfaceToken(service.descriptor)
            val reply = service.transact(7, parcel)
            val result = ParcelHelper.read(reply, Location.CREATOR) as Location?
            reply.recycle()
            result
        }
        listener.setResult(location)
    }

    /**
     * Kind 4 wraps the codec's context, which must be an Application, in an ApplicationWrapper.
     * Kind 5 delegates to the FactoryDelegate and throws IllegalStateException when target is
     * null. Every other kind returns a ValueBox's content.
     */
    override fun provide(): Any? {
        when (kind) {
            4 -> {
                return ApplicationWrapper((target as GalleryCodec).context as Application)
            }
            5 -> {
                return ((target as FactoryDelegate?) ?: throw IllegalStateException()).provide()
            }
            else -> return (target as ValueBox).content
        }
    }

    /**
     * Passes the closed menu to r on the D_2 target; the second flag is not used.
     */
    override fun onMenuClosed(j: MenuModel, z: Boolean) {
        (target as D_2).r(j)
    }

    /**
     * Evaluates with this holder passed to evaluate. An EvaluationException passes through
     * unchanged, any other Exception is wrapped in one that keeps it as the cause, and Errors are
     * not caught.
     */
    fun evaluateExpression(expr: Expression): Any? {
        return try {
            expr.evaluate(this)
        } catch (e: EvaluationException) {
            throw e
        } catch (e: Exception) {
            throw EvaluationException(e.message ?: "", e)
        }
    }

    // Returns the stored id and advances the counter; an id outside [0, maxId] yields 0 and restarts the counter at 1.
    fun nextJobSchedulerId(maxId: Int): Int {
        // The lock is on the class object, so all instances in the process take turns, not only
        // those sharing a database. With a stored 5 and maxId 10 the call returns 5 and leaves 6.
        // With a stored 11 it writes 12, then resets to 1 and returns 0. With no stored row it
        // returns 0 and leaves 1.
        synchronized(RecyclerHolder::class.java) {
            val db = target as WorkDatabase
            db.beginTransaction()
            var nextId: Int
            try {
                // The stored Long is narrowed with toInt, and a missing row counts as 0.
                val currentId = db.preferenceDao().getLongValue("next_job_scheduler_id")?.toInt() ?: 0
                nextId = currentId
                // At Int.MAX_VALUE the next value wraps to 0 instead of overflowing.
                val next = if (currentId == Int.MAX_VALUE) 0 else currentId + 1
                (target as WorkDatabase).preferenceDao().insertPreference(Preference("next_job_scheduler_id", next.toLong()))
                // Marks success before endTransaction so the read and write commit together. An
                // exception skips this, and the finally block ends the transaction without
                // committing.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }

            // The reset runs after the transaction has ended, as a separate write that is still
            // inside the class lock.
            if (nextId < 0 || nextId > maxId) {
                (target as WorkDatabase).preferenceDao().insertPreference(Preference("next_job_scheduler_id", 1))
                nextId = 0
            }
            return nextId
        }
    }

    /**
     * Writes one value as a JSON record under "stored_value_" plus the entry's key, first into the
     * store's in-memory cache and then to its database. Each failure is reported to the collector,
     * and the result is true only when none occurred. The cache keeps the value even when the
     * database write fails.
     */
    fun persistStoredValue(entry: StoredValue, ttlSeconds: Long, collector: ErrorCollector): Boolean {
        val cacheKey = "stored_value_" + entry.key()
        // Url and color values are saved as their strings, while the four primitive kinds keep
        // their own type, so the JSON holds a number, boolean or string. Any other StoredValue
        // subtype throws.
        val primitiveValue = when (entry) {
            is StringValue, is IntegerValue, is BooleanValue, is DoubleValue -> entry.value()
            is UrlValue, is ColorValue -> entry.value().toString()
            else -> throw NoWhenBranchMatchedException()
        }

        val jsonObj = JSONObject().apply {
            // Expiry is absolute milliseconds: a ttl of 60 seconds saved at time T gives T +
            // 60000.
            put("expiration_time", System.currentTimeMillis() + ttlSeconds * 1000)
            // parseStoredValue reads records back by the same six kinds, turning color strings
            // into colors with Colors.parseColor.
            put("type", when (entry) {
                is StringValue -> "string"
                is IntegerValue -> "integer"
                is BooleanValue -> "boolean"
                is DoubleValue -> "number"
                is ColorValue -> "color"
                is UrlValue -> "url"
                else -> throw NoWhenBranchMatchedException()
            })
            put("value", primitiveValue)
        }

        val preferenceEntry = RawJsonValue(cacheKey, jsonObj)
        val entries = SkinConverter.wrapSingletonList(preferenceEntry)

        // Reading value on the Lazy builds the store on first use, and later calls reuse the same
        // store.
        val store = (target as Lazy<*>).value as StoredValuesStore
        // The list holds only the one record, which is cached under its id before the database
        // sees it.
        for (storeEntry in entries as List<RawValue>) {
            store.cache[storeEntry.getId()] = storeEntry
        }

        val storage = store.database.storage as TextSettingsListener
        val statements = ArrayList<Statement>()
        // The builder fills statements from the storage and the entry list; they are then executed
        // together in one call to the storage's executor.
        StatementsBuilder(storage, 6, entries).invoke(statements)
        val result = (storage.executor as MultiListener).execute(1, *statements.toTypedArray())

        val errors = mutableListOf<StoreError>()
        // Failures from that call are turned into StoreErrors, so an empty failure list leads to
        // true.
        errors.addAll(StoredValuesStore.toErrors(result.failures))
        for (error in errors) {
            collector.report(error)
        }

        return errors.isEmpty()
    }

    companion object {
        @JvmStatic
        fun convertValuesToTypes(function: SkinConverter, list: ArrayList<Any?>): ArrayList<Any?> {
            val argTypes = function.getArguments()
            return list.mapIndexed { idx, value ->
                // Values past the declared arguments use the last declared type
                val argIdx = if (idx > argTypes.lastIndex) argTypes.lastIndex else idx
                val expectedType = (argTypes[argIdx] as ArgumentSpec).type

                // Detection runs for every value, so unsupported classes are rejected even when no
                // conversion is needed.
                val detectedType = when (value) {
                    is Long -> ValueType.INTEGER
                    is Double -> ValueType.NUMBER
                    is Boolean -> ValueType.BOOLEAN
                    is String -> ValueType.STRING
                    is DateTime -> ValueType.DATETIME
                    is Color -> ValueType.COLOR
                    is Url -> ValueType.URL
                    is JSONObject -> ValueType.DICT
                    is JSONArray -> ValueType.ARRAY
                    else -> {
                        if (value == null) {
                            throw EvaluationException("Unable to find type for null", null)
                        }
                        throw EvaluationException("Unable to find type for ${value.javaClass.name}", null)
                    }
                }

                // Here the detected type is always INTEGER. A Long passed where STRING or any
                // other non-NUMBER type is declared is returned unchanged.
                if (expectedType != detectedType && value is Long) {
                    if (expectedType == ValueType.NUMBER) {
                        return@mapIndexed value.toDouble()
                    }
                }
                value
            }.toCollection(ArrayList())
        }

        @JvmStatic
        fun createWorkDatabaseTables(database: SqlDatabase) {
            // Every statement uses IF NOT EXISTS or INSERT OR REPLACE, so running this on a
            // database that already has the tables only rewrites the master row. Dependency
            // references WorkSpec before WorkSpec is created; SQLite accepts this because foreign
            // keys are checked when data changes, not when tables are created. The cascading keys
            // update or delete child rows along with their WorkSpec when foreign-key enforcement
            // is on.
            database.execSql("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
            database.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
            database.execSql("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))")
            database.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
            database.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
            database.execSql("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSql("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
            database.execSql("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSql("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSql("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
            database.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSql("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
            database.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Keeps one row with id 42 holding the identity string; rerunning replaces that row
            // rather than adding another.
            database.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
        }

        @JvmStatic
        fun evaluateComparison(condition: ComparisonOperator, a: Comparable<Any>, b: Comparable<Any>): Boolean {
            return when (condition) {
                is LessThan -> a < b
                is LessOrEqual -> a <= b
                is GreaterOrEqual -> a >= b
                is GreaterThan -> a > b
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun validateWorkDatabaseSchema(database: SqlDatabase): CheckResult {
            val dependencyColumns = HashMap<String, SchemaColumn>(2)
            // In every SchemaColumn here, the first number lines up with the key positions in the
            // CREATE TABLE text (1 and 2 for a two-column key, 0 elsewhere), and the boolean lines
            // up with NOT NULL.
            dependencyColumns["work_spec_id"] = SchemaColumn(1, "work_spec_id", "TEXT", null, true, 1)
            dependencyColumns["prerequisite_id"] = SchemaColumn(2, "prerequisite_id", "TEXT", null, true, 1)
            val dependencyForeignKeys = HashSet<SchemaForeignKey>(2)
            dependencyForeignKeys += SchemaForeignKey(
                "WorkSpec", "CASCADE", "CASCADE",
                listOf("work_spec_id"), listOf("id")
            )
            dependencyForeignKeys += SchemaForeignKey(
                "WorkSpec", "CASCADE", "CASCADE",
                listOf("prerequisite_id"), listOf("id")
            )
            val dependencyIndices = HashSet<SchemaIndex>(2)
            dependencyIndices += SchemaIndex(
                listOf("work_spec_id"), "index_Dependency_work_spec_id", false
            )
            dependencyIndices += SchemaIndex(
                listOf("prerequisite_id"), "index_Dependency_prerequisite_id", false
            )
            val expectedDependency = TableSchema("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices)
            val actualDependency = TableSchema.read(database, "Dependency")
            // A mismatch stops the check here, so later tables are never compared.
            if (expectedDependency != actualDependency) {
                return CheckResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n$expectedDependency\n Found:\n$actualDependency")
            }

            // The capacity of 25 equals the number of WorkSpec columns.
            val workSpecColumns = HashMap<String, SchemaColumn>(25)
            workSpecColumns["id"] = SchemaColumn(1, "id", "TEXT", null, true, 1)
            workSpecColumns["state"] = SchemaColumn(0, "state", "INTEGER", null, true, 1)
            workSpecColumns["worker_class_name"] = SchemaColumn(0, "worker_class_name", "TEXT", null, true, 1)
            workSpecColumns["input_merger_class_name"] = SchemaColumn(0, "input_merger_class_name", "TEXT", null, false, 1)
            workSpecColumns["input"] = SchemaColumn(0, "input", "BLOB", null, true, 1)
            workSpecColumns["output"] = SchemaColumn(0, "output", "BLOB", null, true, 1)
            workSpecColumns["initial_delay"] = SchemaColumn(0, "initial_delay", "INTEGER", null, true, 1)
            workSpecColumns["interval_duration"] = SchemaColumn(0, "interval_duration", "INTEGER", null, true, 1)
            workSpecColumns["flex_duration"] = SchemaColumn(0, "flex_duration", "INTEGER", null, true, 1)
            workSpecColumns["run_attempt_count"] = SchemaColumn(0, "run_attempt_count", "INTEGER", null, true, 1)
            workSpecColumns["backoff_policy"] = SchemaColumn(0, "backoff_policy", "INTEGER", null, true, 1)
            workSpecColumns["backoff_delay_duration"] = SchemaColumn(0, "backoff_delay_duration", "INTEGER", null, true, 1)
            workSpecColumns["period_start_time"] = SchemaColumn(0, "period_start_time", "INTEGER", null, true, 1)
            workSpecColumns["minimum_retention_duration"] = SchemaColumn(0, "minimum_retention_duration", "INTEGER", null, true, 1)
            workSpecColumns["schedule_requested_at"] = SchemaColumn(0, "schedule_requested_at", "INTEGER", null, true, 1)
            workSpecColumns["run_in_foreground"] = SchemaColumn(0, "run_in_foreground", "INTEGER", null, true, 1)
            workSpecColumns["out_of_quota_policy"] = SchemaColumn(0, "out_of_quota_policy", "INTEGER", null, true, 1)
            workSpecColumns["required_network_type"] = SchemaColumn(0, "required_network_type", "INTEGER", null, false, 1)
            workSpecColumns["requires_charging"] = SchemaColumn(0, "requires_charging", "INTEGER", null, true, 1)
            workSpecColumns["requires_device_idle"] = SchemaColumn(0, "requires_device_idle", "INTEGER", null, true, 1)
            workSpecColumns["requires_battery_not_low"] = SchemaColumn(0, "requires_battery_not_low", "INTEGER", null, true, 1)
            workSpecColumns["requires_storage_not_low"] = SchemaColumn(0, "requires_storage_not_low", "INTEGER", null, true, 1)
            workSpecColumns["trigger_content_update_delay"] = SchemaColumn(0, "trigger_content_update_delay", "INTEGER", null, true, 1)
            workSpecColumns["trigger_max_content_delay"] = SchemaColumn(0, "trigger_max_content_delay", "INTEGER", null, true, 1)
            workSpecColumns["content_uri_triggers"] = SchemaColumn(0, "content_uri_triggers", "BLOB", null, false, 1)
            // WorkSpec declares no foreign keys of its own; the other tables point at it.
            val workSpecForeignKeys = HashSet<SchemaForeignKey>(0)
            val workSpecIndices = HashSet<SchemaIndex>(2)
            workSpecIndices += SchemaIndex(
                listOf("schedule_requested_at"), "index_WorkSpec_schedule_requested_at", false
            )
            workSpecIndices += SchemaIndex(
                listOf("period_start_time"), "index_WorkSpec_period_start_time", false
            )
            val expectedWorkSpec = TableSchema("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices)
            val actualWorkSpec = TableSchema.read(database, "WorkSpec")
            if (expectedWorkSpec != actualWorkSpec) {
                return CheckResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n$expectedWorkSpec\n Found:\n$actualWorkSpec")
            }

            val workTagColumns = HashMap<String, SchemaColumn>(2)
            workTagColumns["tag"] = SchemaColumn(1, "tag", "TEXT", null, true, 1)
            workTagColumns["work_spec_id"] = SchemaColumn(2, "work_spec_id", "TEXT", null, true, 1)
            val workTagForeignKeys = HashSet<SchemaForeignKey>(1)
            workTagForeignKeys += SchemaForeignKey(
                "WorkSpec", "CASCADE", "CASCADE",
                listOf("work_spec_id"), listOf("id")
            )
            val workTagIndices = HashSet<SchemaIndex>(1)
            workTagIndices += SchemaIndex(
                listOf("work_spec_id"), "index_WorkTag_work_spec_id", false
            )
            val expectedWorkTag = TableSchema("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices)
            val actualWorkTag = TableSchema.read(database, "WorkTag")
            if (expectedWorkTag != actualWorkTag) {
                return CheckResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n$expectedWorkTag\n Found:\n$actualWorkTag")
            }

            val systemIdColumns = HashMap<String, SchemaColumn>(2)
            systemIdColumns["work_spec_id"] = SchemaColumn(1, "work_spec_id", "TEXT", null, true, 1)
            systemIdColumns["system_id"] = SchemaColumn(0, "system_id", "INTEGER", null, true, 1)
            val systemIdForeignKeys = HashSet<SchemaForeignKey>(1)
            systemIdForeignKeys += SchemaForeignKey(
                "WorkSpec", "CASCADE", "CASCADE",
                listOf("work_spec_id"), listOf("id")
            )
            val systemIdIndices = HashSet<SchemaIndex>(0)
            val expectedSystemIdInfo = TableSchema("SystemIdInfo", systemIdColumns, systemIdForeignKeys, systemIdIndices)
            val actualSystemIdInfo = TableSchema.read(database, "SystemIdInfo")
            if (expectedSystemIdInfo != actualSystemIdInfo) {
                return CheckResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n$expectedSystemIdInfo\n Found:\n$actualSystemIdInfo")
            }

            val workNameColumns = HashMap<String, SchemaColumn>(2)
            workNameColumns["name"] = SchemaColumn(1, "name", "TEXT", null, true, 1)
            workNameColumns["work_spec_id"] = SchemaColumn(2, "work_spec_id", "TEXT", null, true, 1)
            val workNameForeignKeys = HashSet<SchemaForeignKey>(1)
            workNameForeignKeys += SchemaForeignKey(
                "WorkSpec", "CASCADE", "CASCADE",
                listOf("work_spec_id"), listOf("id")
            )
            val workNameIndices = HashSet<SchemaIndex>(1)
            workNameIndices += SchemaIndex(
                listOf("work_spec_id"), "index_WorkName_work_spec_id", false
            )
            val expectedWorkName = TableSchema("WorkName", workNameColumns, workNameForeignKeys, workNameIndices)
            val actualWorkName = TableSchema.read(database, "WorkName")
            if (expectedWorkName != actualWorkName) {
                return CheckResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n$expectedWorkName\n Found:\n$actualWorkName")
            }

            val workProgressColumns = HashMap<String, SchemaColumn>(2)
            workProgressColumns["work_spec_id"] = SchemaColumn(1, "work_spec_id", "TEXT", null, true, 1)
            workProgressColumns["progress"] = SchemaColumn(0, "progress", "BLOB", null, true, 1)
            val workProgressForeignKeys = HashSet<SchemaForeignKey>(1)
            workProgressForeignKeys += SchemaForeignKey(
                "WorkSpec", "CASCADE", "CASCADE",
                listOf("work_spec_id"), listOf("id")
            )
            val workProgressIndices = HashSet<SchemaIndex>(0)
            val expectedWorkProgress = TableSchema("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices)
            val actualWorkProgress = TableSchema.read(database, "WorkProgress")
            if (expectedWorkProgress != actualWorkProgress) {
                return CheckResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n$expectedWorkProgress\n Found:\n$actualWorkProgress")
            }

            val preferenceColumns = HashMap<String, SchemaColumn>(2)
            preferenceColumns["key"] = SchemaColumn(1, "key", "TEXT", null, true, 1)
            // long_value is the one nullable column here, matching the NULL-allowed column that
            // nextJobSchedulerId reads and treats as 0 when absent.
            preferenceColumns["long_value"] = SchemaColumn(0, "long_value", "INTEGER", null, false, 1)
            val preferenceForeignKeys = HashSet<SchemaForeignKey>(0)
            val preferenceIndices = HashSet<SchemaIndex>(0)
            val expectedPreference = TableSchema("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices)
            val actualPreference = TableSchema.read(database, "Preference")
            if (expectedPreference != actualPreference) {
                return CheckResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n$expectedPreference\n Found:\n$actualPreference")
            }

            // Reached only when all seven tables match, and then it carries no message.
            return CheckResult(true, null)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseStoredValue(json: JSONObject, type: Int, key: String): StoredValue {
            return when (StoredTypes.ordinal(type)) {
                0 -> {
                    val stringVal = json.getString("value")
                    StringValue(key, stringVal)
                }
                1 -> IntegerValue(key, json.getLong("value"))
                2 -> BooleanValue(key, json.getBoolean("value"))
                3 -> DoubleValue(key, json.getDouble("value"))
                4 -> {
                    val colorStr = json.getString("value")
                    // persistStoredValue writes colors with toString; here the text is parsed back
                    // with Colors.parseColor.
                    val color = Colors.parseColor(colorStr)
                    ColorValue(key, color)
                }
                5 -> {
                    val urlStr = json.getString("value")
                    // The URL constructor is used only to validate; the original string is kept. A
                    // malformed string becomes an IllegalArgumentException without the original
                    // exception as cause.
                    try {
                        URL(urlStr)
                    } catch (e: MalformedURLException) {
                        throw IllegalArgumentException("Invalid url $urlStr")
                    }
                    UrlValue(key, urlStr)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
