/*
 * Drives the single main activity: it tracks which named screen is visible in currentView and
 * switches screens by hiding one binding section and showing another. It also keeps a return
 * screen for each destination, so handleBack can step back along the path the user took. It owns
 * the 3D skin preview (a GL surface and its renderer, fed by setSkinBitmap and
 * uploadSkinTextures), the editable skin model in skinEditor, asset pack downloads through the
 * Play asset pack manager, and the billing, ads, analytics and dialog helpers built in init.
 * Nearly every method returns early while viewHost is null and otherwise casts it to MainActivity,
 * so the activity must be attached before any UI call. Persistent counters and flags are read and
 * written through the Preferences singleton by string key.
 */
package app.presenter

import adapter.BackgroundAdapter
import adapter.ClickHandler as ClickAction
import adapter.GalleryAdapter
import adapter.ProfileSkinsAdapter
import adapter.SkinListAdapter
import ads.PurchaseListener
import app.ads.YandexAdsController
import analytics.AppComponent
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.opengl.GLES20
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.billing.ActivityAnimationListener
import app.billing.OverlayAnimationListener
import animator.RotationUpdater
import billing.BillingManager
import cache.BitmapCache
import app.media.PreviewTask
import app.host.ActivityRef
import event.AnalyticsEvent
import keys.BundleKeys
import app.core.MultiListener
import app.gallery.dialogs.DialogClickHandler
import app.gallery.dialogs.ClickHandler as DialogClickListener
import app.gallery.dialogs.DismissHandler
import app.gallery.dialogs.DialogManager
import app.gallery.dialogs.ModelEditor
import app.gallery.dialogs.PackStateListener
import manager.SkinRepository
import manager.SkinSaver
import app.prefs.AppPrefs as Preferences
import app.prefs.EditorPrefs as PurchaseHistory
import provider.LazyProvider
import render2.ModelRenderer
import render2.PreviewSurface
import render.SkinTextureSplitter
import utils.BitmapUtils
import callbacks.DismissRunnable
import app.util.SkinConverter
import tasks.CompletedTask
import imaging.ImageUtils
import util.AppUtils
import app.skin.util.isPackageInstalled
import app.skin.util.listBackgrounds
import util.PartsLoader

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.internal.ads.tn
import com.google.android.gms.internal.play_billing.SkinFiles
import com.google.android.play.core.assetpacks.AssetPackComponent
import com.google.android.play.core.assetpacks.AssetPackState
import com.google.android.play.core.assetpacks.AssetPackManagerImpl
import com.google.android.play.core.assetpacks.AssetDeliveryService
import com.google.android.play.core.assetpacks.AssetPackStates

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

import ru.quavilio.skin_pack_for_mcpe.R
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity
import ru.quavilio.skin_pack_for_mcpe.customview.BackgroundGallery
import ru.quavilio.skin_pack_for_mcpe.customview.PackDetails
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor
import ru.quavilio.skin_pack_for_mcpe.model.BgGalleryItem
import ru.quavilio.skin_pack_for_mcpe.model.PackGalleryItem
import ru.quavilio.skin_pack_for_mcpe.model.SkinModel
import ru.quavilio.skin_pack_for_mcpe.model.SkinParameters
import ru.quavilio.skin_pack_for_mcpe.model.SkinPart

/**
 * The activity passed in is used only while init builds the collaborators; later UI work goes
 * through viewHost, which is a separate field and starts out null.
 */
class MainPresenter(activity: MainActivity) {
    @JvmField var backgroundAdapter: BackgroundAdapter? = null
    @JvmField var galleryPreviewTask: PreviewTask? = null
    /**
     * Every UI method checks this first. While it is null most methods do nothing, and the rest
     * cast it to MainActivity.
     */
    @JvmField var viewHost: ActivityRef? = null

    /**
     * The part category whose parts are listed in skin details. It starts as SKIN, which is also
     * the type init gives the first parts group.
     */
    @JvmField var partType: SkinParameters.Type = SkinParameters.Type.SKIN
    /**
     * Reset to -1 by hideSkinHint; it is not read elsewhere in this class.
     */
    @JvmField var pendingPosition = -1
    /**
     * The selected pro-screen tab: 0, 1 or 2 selects a tab, and -1 (from updateSelectedTab)
     * selects none.
     */
    var tabMode = 1
    /**
     * The skin-details mode: 0 shows the GL preview, 1 opens the parts editor and 2 the pixel
     * editor, as handleBack shows when it reloads the screen. resetSkinEditor sets it to -1.
     */
    @JvmField var skinState = -1
    /**
     * Every part from the seven groups loaded in init, each tagged with its type. updatePartList
     * filters this list by partType.
     */
    val parts = ArrayList<SkinPart>()

    /**
     * File name of the last camera target. takePhoto sets it before launching the camera, so the
     * file can be found once the camera returns.
     */
    var lastImageName: String? = null
    @JvmField var pendingPackName: String? = null
    /**
     * Chooses which of the two skin-details toggles updateSkinToggle marks as selected.
     */
    @JvmField var mirrored = false
    /**
     * While true, the next back press only restores the toolbar, navigation bar and editor panels,
     * and it clears the flag.
     */
    var editorVisible = false
    /**
     * saveSkin reads and clears this; when it was set, the skin gallery opens after the save,
     * whether or not the save succeeded.
     */
    @JvmField var rateSkinPending = false
    /**
     * Passed to the activity's onViewChanged on every navigation. openBackgroundGallery sets it.
     */
    var keepBackground = false
    var packBought = false
    var proShowing = false
    /**
     * Set by openProScreen; when true, resumeAfterPro also offers the daily diamonds. It is
     * cleared on resume.
     */
    var proFromStart = false
    /**
     * Set by openProScreen. handleBack on the pro screen then runs a follow-up after an ad instead
     * of resuming directly, and clears the flag.
     */
    var proRetry = false
    var packDetailsOpen = false
    /**
     * Set when skin details is entered from another screen; cleared by returnToSkinGallery.
     */
    @JvmField var skinDetailsNeedsReload = false
    var backgroundOpen = false
    @JvmField var skinChanged = false

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Screen names are plain strings shared by showView, hideView and the activity's
     * findViewGroup. "VIEW_NONE" means nothing is shown yet, and back then finishes the activity.
     */
    @JvmField var currentView = "VIEW_NONE"
    /**
     * Each of these return fields holds the screen that back returns to from the matching
     * destination. Several are reset to "VIEW_SKIN_GALLERY" once they have been used.
     */
    var moreAppsReturnView = "VIEW_SKIN_GALLERY"
    var backgroundReturnView = "VIEW_SKIN_GALLERY"
    var proReturnView = "VIEW_SKIN_GALLERY"
    var profileReturnView = "VIEW_SKIN_GALLERY"
    var supportReturnView = "VIEW_SKIN_GALLERY"
    var storeReturnView = "VIEW_SKIN_GALLERY"
    @JvmField var imageEditorReturnView = "VIEW_SKIN_GALLERY"
    var imageEditorBackView = "VIEW_SKIN_GALLERY"
    var settingsReturnView = "VIEW_SKIN_GALLERY"
    @JvmField var packGalleryReturnView = "VIEW_SKIN_GALLERY"

    /**
     * Items whose asset packs are being fetched. buyPack adds to it, removePendingPack drops one
     * entry by pack name, and finishPendingPurchases cancels all of them and clears the list.
     */
    val pendingPacks = ArrayList<PackGalleryItem>()
    @JvmField var pendingPack: PackGalleryItem? = null

    /**
     * Holds the current skin model and two history lists; setCurrentSkin and resetSkinEditor clear
     * both lists and drop the model.
     */
    @JvmField val skinEditor: ModelEditor
    val editorListener: EditorListener
    val backgroundListener: ControllerRef
    val animHelper: DismissRunnable
    val saveListener: EditorListener
    val gridListener: MultiListener
    val assetPackListener: PackStateListener
    val packDetailsListener: ControllerHolder
    /**
     * Obtained in init, with assetPackListener registered on it, so pack state changes reach this
     * presenter.
     */
    val packManager: com.google.android.play.core.assetpacks.AssetPackManager
    @JvmField val analytics: AppComponent
    @JvmField val adsManager: PurchaseListener
    @JvmField val storeManager: BillingManager
    val skinSaver: SkinSaver
    val bitmapCache: BitmapCache
    /**
     * The GL view that shows the rotating skin. It is drawn above the window, so switchView hides
     * it whenever a screen other than skin details is shown.
     */
    @JvmField val glSurface: PreviewSurface
    val glRenderer: ModelRenderer
    /**
     * Lists the saved skins. setEditMode changes its displayType.
     */
    @JvmField val toolAdapter: SkinListAdapter
    @JvmField val screenRecorder: tn
    /**
     * Builds and shows the dialogs. Each show first dismisses whatever dialog it already holds.
     */
    @JvmField val dialogFactory: DialogManager

    companion object {
        @JvmStatic
        fun startFallAnimation(view: View, duration: Long) {
            // Read before the animation starts. A view that has not been laid out yet reports 0,
            // so it would start at its own place.
            val height = view.height
            val animation = TranslateAnimation(
                0.0f,
                0.0f,
                -height.toFloat(),
                (ImageUtils.getScreenHeight() + height).toFloat()
            )
            animation.duration = duration
            animation.interpolator = AccelerateInterpolator()
            animation.setAnimationListener(ActivityAnimationListener(view, 5))
            view.startAnimation(animation)
            val rotation = view.rotation
            val animator = ValueAnimator.ofFloat(
                rotation,
                90.0f + rotation
            )
            animator.addUpdateListener(RotationUpdater(3, view))
            animator.duration = 200L
            animator.interpolator = LinearInterpolator()
            // Swings between rotation and rotation + 90 degrees every 200 ms until the fall ends.
            animator.repeatCount = (duration / 200L).toInt()
            animator.repeatMode = ValueAnimator.REVERSE
            animator.setTarget(view)
            animator.start()
        }

        @JvmStatic
        fun applyPurchaseState(presenter: MainPresenter, restored: Boolean) {
            val host = presenter.viewHost
            if (host != null) {
                PurchaseHistory.getInstance(host as MainActivity).setBackgroundBought(true, restored)
                (presenter.viewHost as MainActivity).runOnUiThread(ActivityRunnable(presenter, 9))
            }
        }

        @JvmStatic
        fun unlockPack(presenter: MainPresenter, packName: String?, alternate: Boolean) {
            if (presenter.viewHost == null) return
            val event = AnalyticsEvent.UNLOCK_PACK
            presenter.analytics.logEvent(event)

            val activity = presenter.viewHost as MainActivity
            val component = PurchaseHistory.getInstance(activity)
            // alternate picks the billing list; otherwise the diamond list is used.
            val history = if (alternate) component.billingStickers else component.diamondStickers
            // Empty or repeated names are neither added nor saved, so each list holds each pack
            // name once.
            if (!history.contains(packName) && !TextUtils.isEmpty(packName)) {
                history.add(packName)
                component.saveStickers(alternate)
            }

            (presenter.viewHost as MainActivity).runOnUiThread(StringActionRunnable(presenter, packName, 0))
        }

        @JvmStatic
        fun spendDiamonds(presenter: MainPresenter, amount: Int): Boolean {
            var result = false
            if (presenter.viewHost != null) {
                // The check is done on a difference first, so the stored balance is never written
                // below zero.
                val remaining = Preferences.getInstance().diamonds - amount
                if (remaining >= 0) {
                    if (presenter.viewHost != null) {
                        val settings = Preferences.getInstance()
                        settings.diamonds -= amount
                        settings.saveInt(settings.diamonds, "PREF_DIAMONDS_VALUE")
                        AppUtils.onDiamondsChanged(presenter.viewHost as MainActivity)
                        (presenter.viewHost as MainActivity).showDiamonds(Preferences.getInstance().diamonds)
                    }
                    result = true
                } else {
                    // The delay lets the current click finish before the follow-up runs on the
                    // main looper.
                    val handler = Handler(Looper.getMainLooper())
                    val runnable = ActivityRunnable(presenter, 8)
                    handler.postDelayed(runnable, 100L)
                }
            }
            return result
        }

        @JvmStatic
        fun removePendingPack(presenter: MainPresenter, state: AssetPackState) {
            if (presenter.viewHost == null) return
            val iterator = presenter.pendingPacks.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().packName() == state.name) {
                    iterator.remove()
                    return
                }
            }
        }

        @JvmStatic
        fun createBlinkAnimation(): AlphaAnimation {
            val animation = AlphaAnimation(1.0f, 0.0f)
            animation.duration = 1000L
            animation.interpolator = LinearInterpolator()
            animation.repeatCount = -1
            animation.repeatMode = 2
            return animation
        }
    }

    init {
        // The listeners are built first because the managers created below take them in their
        // constructors.
        skinEditor = ModelEditor(PresenterHolder(this))
        editorListener = EditorListener(this)
        backgroundListener = ControllerRef(this)
        val mainCallbacks = RewardAdController(this)
        animHelper = DismissRunnable(18, this)
        val adsCallbacks = MainViewHelper(this)
        saveListener = EditorListener(this)
        val toolListener = ControllerRef(this)
        gridListener = MultiListener(26, this)
        assetPackListener = PackStateListener(1, this)
        packDetailsListener = ControllerHolder(this)

        // The manager comes from the component's lazy provider, and the lookup is guarded by a
        // class lock.
        packManager = synchronized(com.google.android.play.core.assetpacks.c_2::class.java) {
            (AssetPackComponent.getInstance(activity).managerProvider as LazyProvider).get() as com.google.android.play.core.assetpacks.AssetPackManager
        }
        (packManager as AssetPackManagerImpl).registerListener(assetPackListener)

        analytics = AppComponent(activity)
        adsManager = PurchaseListener(activity, adsCallbacks)
        storeManager = BillingManager(activity, mainCallbacks)

        skinSaver = SkinSaver(activity.applicationContext)
        // The listener is attached first, and the pending flag is checked afterwards. A save that
        // was marked pending before the listener existed is therefore delivered once now and then
        // cleared, so it is not lost.
        skinSaver.listener = saveListener
        if (skinSaver.pending) {
            saveListener.onReady()
            skinSaver.pending = false
        }
        // One-eighth of the maximum heap, in kilobytes. Example: a 256 MB heap gives 262144 KB,
        // and 262144 / 8 = 32768 KB of bitmap cache.
        val cacheSize = (Runtime.getRuntime().maxMemory() / 1024L).toInt() / 8
        bitmapCache = BitmapCache(cacheSize)
        val surface = PreviewSurface(activity, null)
        surface.clearColor = -1
        // Puts the GL surface above the window, so it covers the views beneath it wherever it is
        // shown.
        surface.setZOrderOnTop(true)
        // RGBA 8888 with a 16-bit depth buffer and no stencil. The surface format asks for a
        // matching 8888 surface so the preview can sit on top with alpha.
        surface.setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        surface.holder.setFormat(PixelFormat.RGBA_8888)
        glSurface = surface

        glRenderer = ModelRenderer()
        glSurface.setRenderer(glRenderer)
        // Set after the renderer is attached; the preview starts auto-rotating.
        glSurface.setPerspective(2.0f)
        glSurface.setAutoRotate(true)

        glSurface.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // Cleared so the seven loads below start from an empty list.
        parts.clear()

        // Built over the repository's skin list, with toolListener for item actions.
        toolAdapter = SkinListAdapter(SkinRepository.getInstance().skins, toolListener)
        val startCount = Preferences.getInstance().prefs.getInt("PREF_RATE_START_APP_COUNT", 0)
        // The launch counter stops at 6: a stored 5 becomes 6, and 6 or more is left as it is.
        if (startCount < 6) {
            Preferences.getInstance().saveInt(startCount + 1, "PREF_RATE_START_APP_COUNT")
        }
        // From the sixth start, once a skin has been saved, the store's review card is asked for
        // until its flow completes (ViewHolder then sets PREF_RATE_SHOWED).
        val rate = Preferences.getInstance().prefs
        if (rate.getInt("PREF_RATE_START_APP_COUNT", 0) >= 6 && rate.getBoolean("PREF_RATE_SKIN_SAVED", false) &&
            !rate.getBoolean("PREF_RATE_SHOWED", false)) {
            (app.gallery.dialogs.DivViewHelper(0).payload as com.google.android.play.core.review.b_2)
                .launchReviewFlow(activity, app.core2.SharedCallbacks(0))
        }
        // Seven asset groups are loaded into parts, each tagged with the type given here. The
        // first uses partType, which is SKIN at this point.
        PartsLoader.load(activity, "part1", parts, partType)
        PartsLoader.load(activity, "part2", parts, SkinParameters.Type.EYES)
        PartsLoader.load(activity, "part3", parts, SkinParameters.Type.HAIR)
        PartsLoader.load(activity, "part4", parts, SkinParameters.Type.GLASSES)
        PartsLoader.load(activity, "part5", parts, SkinParameters.Type.HAT)
        PartsLoader.load(activity, "part6", parts, SkinParameters.Type.JACKET)
        PartsLoader.load(activity, "part7", parts, SkinParameters.Type.PANTS)

        screenRecorder = tn(activity)
        // Receives the same ads callbacks as adsManager.
        screenRecorder.e = adsCallbacks
        // Created last, with the same callbacks as storeManager.
        dialogFactory = DialogManager(activity, mainCallbacks)
    }

    /**
     * Handles a completed purchase list. Each known donation id raises its saved counter by one,
     * and unknown ids are skipped. After the loop, ads are removed even when the list is empty or
     * has no known id.
     */
    fun applyDonations(list: ArrayList<String>) {
        val host = viewHost ?: return
        // The toast comes first, before any counter is written.
        Toast.makeText((host as MainActivity).applicationContext, R.string.import_complete, Toast.LENGTH_SHORT)
            .show()
        for (id in list) {
            when (id) {
                "donate_3_dollars" -> {
                    val settings1 = Preferences.getInstance()
                    // Prefix increment, so the field and the saved value are the same new count.
                    // Example: 2 becomes 3, and 3 is stored.
                    val count1 = ++settings1.donate3Count
                    settings1.saveInt(count1, "PREF_DONATE_3_DOLLARS_COUNT")
                }

                "donate_5_dollars" -> {
                    val settings2 = Preferences.getInstance()
                    val count2 = ++settings2.donate5Count
                    settings2.saveInt(count2, "PREF_DONATE_5_DOLLARS_COUNT")
                }

                "donate_100_dollars" -> {
                    val settings3 = Preferences.getInstance()
                    val count3 = ++settings3.donate100Count
                    settings3.saveInt(count3, "PREF_DONATE_100_DOLLARS_COUNT")
                }

                "donate_50_dollars" -> {
                    val settings4 = Preferences.getInstance()
                    val count4 = ++settings4.donate50Count
                    settings4.saveInt(count4, "PREF_DONATE_50_DOLLARS_COUNT")
                }

                "donate_15_dollars" -> {
                    val settings5 = Preferences.getInstance()
                    val count5 = ++settings5.donate15Count
                    settings5.saveInt(count5, "PREF_DONATE_15_DOLLARS_COUNT")
                }

                "donate_30_dollars" -> {
                    val settings6 = Preferences.getInstance()
                    val count6 = ++settings6.donate30Count
                    settings6.saveInt(count6, "PREF_DONATE_30_DOLLARS_COUNT")
                }

                "donate_10_dollars" -> {
                    val settings7 = Preferences.getInstance()
                    val count7 = ++settings7.donate10Count
                    settings7.saveInt(count7, "PREF_DONATE_10_DOLLARS_COUNT")
                }

                "donate_1_5_dollar" -> {
                    val settings8 = Preferences.getInstance()
                    val count8 = ++settings8.donate1Point5Count
                    settings8.saveInt(count8, "PREF_DONATE_1_POINT_5_DOLLAR_COUNT")
                }
            }
        }
        (viewHost as MainActivity).refreshAds()
        val settings9 = Preferences.getInstance()
        settings9.adsRemoved = true
        settings9.saveBoolean("PREF_ADS_REMOVED", true)
        // The flag is saved before the ads manager is told, so a restart also starts without ads.
        adsManager.disableAds()
    }

    /** Shows the current diamond count. */
    fun refreshCounters() {
        (viewHost as MainActivity).showDiamonds(Preferences.getInstance().diamonds)
    }

    /**
     * Hides the skin hint overlay. If skin details is in preview mode, it shows the GL surface
     * again first.
     */
    fun hideSkinHint() {
        if (viewHost == null) return
        pendingPosition = -1
        if (currentView == "VIEW_SKIN_DETAILS" && skinState == 0) {
            (viewHost as MainActivity).showPreview(glSurface)
        }
        (viewHost as MainActivity).binding.skinHint.root.visibility = View.GONE
    }

    fun finishOnboarding() {
        // Saved before the viewHost check, so onboarding is not shown again even if the activity
        // has already detached.
        Preferences.getInstance().saveBoolean("PREF_SHOW_ONBOARDING", false)
        if (viewHost == null) return
        (viewHost as MainActivity).binding.onboarding.root.visibility = View.GONE
        ((viewHost as MainActivity).binding.onboarding.pager as ViewPager).adapter = null
        // With no bought SKU the pro screen opens as a start screen with retry enabled; otherwise
        // the gallery opens and the daily diamonds are offered.
        if (Preferences.getInstance().boughtSkus.isEmpty()) {
            openProScreen(true, true)
        } else {
            openSkinGallery()
            showDailyDiamonds()
        }
    }

    fun openProIfNeeded() {
        // Does nothing when the pro screen is already showing, so it is never stacked on itself.
        if (viewHost == null || currentView == "VIEW_PRO") return
        openProScreen(false, false)
    }

    /**
     * Builds the share dialog. Each required child view is looked up in nesting order, and a
     * missing one throws with that id's resource name. The close, text and QR buttons get action
     * codes 11, 12 and 13 on the dialog manager.
     */
    fun showShareAppDialog() {
        if (viewHost == null) return
        val dm = dialogFactory
        dm.dismissDialog()
        val dialogActivity = dm.activity
        val root = LayoutInflater.from(dialogActivity).inflate(R.layout.dialog_share_app, null, false)
        val qrButton = ViewBindings.findChildViewById<LinearLayout>(root, R.id.share_qr)
        if (qrButton != null) {
            val textButton = ViewBindings.findChildViewById<LinearLayout>(root, R.id.share_text)
            if (textButton != null) {
                val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.dialog_image_button)
                if (closeButton != null) {
                    if (ViewBindings.findChildViewById<ImageView>(root, R.id.share_qr_image) != null) {
                        if (ViewBindings.findChildViewById<TextView>(root, R.id.dialog_title) != null) {
                            val layout = root as ConstraintLayout
                            val dialog = Dialog(dialogActivity)
                            dm.dialog = dialog
                            dialog.setContentView(layout)
                            closeButton.setOnClickListener(DialogClickListener(dm, 11))
                            textButton.setOnClickListener(DialogClickListener(dm, 12))
                            qrButton.setOnClickListener(DialogClickListener(dm, 13))
                            dm.showDialog()
                            return
                        }

                        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.dialog_title)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.share_qr_image)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.dialog_image_button)))
            }

            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.share_text)))
        }

        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.share_qr)))
    }

    fun openBackgroundGallery(keepBG: Boolean) {
        if (viewHost == null) return
        if (currentView == "VIEW_BACKGROUND_GALLERY") return
        keepBackground = keepBG
        if (viewHost != null) {
            // The return screen is not updated from the pro, profile, settings, about or more-apps
            // screens. Example: opening from skin details makes back return there, while opening
            // from settings keeps the earlier return screen.
            if (currentView != "VIEW_PRO" && currentView != "VIEW_PROFILE" && currentView != "VIEW_SETTINGS" && currentView != "VIEW_ABOUT" && currentView != "VIEW_MORE_APPS") backgroundReturnView =
                currentView
            backgroundOpen = true
            // The screen is switched before the activity's openBackgrounds, so the gallery fills
            // once it is already visible.
            navigateToView("VIEW_BACKGROUND_GALLERY", false)
            (viewHost as MainActivity).openBackgrounds(backgroundListener)
        }
    }

    fun openMoreApps() {
        if (viewHost == null) return
        if (currentView == "VIEW_MORE_APPS") return
        // Same rule as the background gallery: the pro, profile, settings, about and background
        // screens are not recorded, so back goes past them.
        if (currentView != "VIEW_PRO" && currentView != "VIEW_PROFILE" && currentView != "VIEW_SETTINGS" && currentView != "VIEW_ABOUT" && currentView != "VIEW_BACKGROUND_GALLERY") {
            moreAppsReturnView = currentView
        }
        // The only forward navigation here that animates. Its back path animates too.
        navigateToView("VIEW_MORE_APPS", true)
        // The cards are rebuilt each time the screen opens, so apps installed in the meantime drop
        // out.
        refreshMoreApps()
    }

    fun openPackDetails(packName: String?) {
        if (viewHost == null) return
        if (currentView == "VIEW_PACK_DETAILS") return
        packDetailsOpen = true
        navigateToView("VIEW_PACK_DETAILS", false)
        val view: PackDetails = (viewHost as MainActivity).binding.packDetails
        // A new adapter is built for the named pack on each open. handleBack detaches it again on
        // leaving.
        val adapter = GalleryAdapter(packManager, packName, packDetailsListener)
        view.pack = adapter
        view.recyclerHolder.list.adapter = adapter
    }

    fun openProfile() {
        if (viewHost == null) return
        if (currentView == "VIEW_PROFILE") return
        // Recorded unconditionally, so back from the profile returns to whatever screen was
        // current.
        profileReturnView = currentView
        if (viewHost != null) {
            navigateToView("VIEW_PROFILE", false)
        }
        refreshProfile()
        val m = storeManager
        // Prices are refreshed before they are read and handed to the activity.
        m.refreshPrices()
        val prices = m.prices
        (viewHost as MainActivity).showPrices(prices)
    }

    fun openSkinGallery() {
        if (viewHost == null) return
        if (currentView == "VIEW_SKIN_GALLERY") return
        navigateToView("VIEW_SKIN_GALLERY", false)
    }

    fun openStore() {
        if (viewHost == null) return
        if (currentView == "VIEW_STORE") return
        storeReturnView = currentView
        (viewHost as MainActivity).hidePreview()
        navigateToView("VIEW_STORE", false)
        val m = storeManager
        m.refreshPrices()
        val prices = m.prices
        (viewHost as MainActivity).showPrices(prices)
    }

    fun openSupportProject() {
        val host = viewHost ?: return
        // The return screen is recorded before the switch, while currentView still names the
        // screen being left.
        supportReturnView = currentView
        if (host != null) {
            (host as MainActivity).hidePreview()
            navigateToView("VIEW_SUPPORT_PROJECT", false)
        }

        val m = storeManager
        m.refreshPrices()
        val prices = m.prices
        (viewHost as MainActivity).showPrices(prices)
    }

    fun openSkinDetails() {
        if (viewHost == null) return
        // Already in preview mode on skin details, so there is nothing to do.
        if (currentView == "VIEW_SKIN_DETAILS" && skinState == 0) return
        // Pixel-editor changes are written back into the model before the mode changes to preview.
        saveEditorSkin()
        skinState = 0
        if (currentView != "VIEW_SKIN_DETAILS") {
            // Set only when skin details is entered from another screen, not when only the mode
            // changes.
            skinDetailsNeedsReload = true
            navigateToView("VIEW_SKIN_DETAILS", false)
        }
        (viewHost as MainActivity).setSkinMode(skinState)
        if (skinState == 0) {
            (viewHost as MainActivity).showPreview(glSurface)
        } else {
            (viewHost as MainActivity).hidePreview()
        }
    }

    fun takePhoto() {
        if (viewHost == null) {
            return
        }
        // Sends the camera a target file under the app's external Pictures folder, in a
        // "Background gallery" directory. The name comes from the time pattern, for example
        // "yyyy-MM-dd_HH-mm-ss.jpg" with the fields filled in.
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        val act = viewHost as MainActivity
        val extDir = act.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val galleryDir =
            File(extDir, "Background gallery")
        // It gives up silently if the directory neither exists nor can be created.
        if (!galleryDir.exists() && !galleryDir.mkdirs()) {
            return
        }
        val ts = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(Date())
        val fileName = "$ts.jpg"
        val imageFile = File(galleryDir, fileName)
        // Stored before launching, so the camera result can be matched to this file.
        lastImageName = fileName
        val photoUri: Uri = try {
            val act2 = viewHost as MainActivity
            FileProvider.getUriForFile(
                act2,
                "ru.quavilio.skin_pack_for_mcpe.fileprovider",
                imageFile
            )
        } catch (e: IllegalArgumentException) {
            return
        }
        // "output" is the extra the camera intent reads for the target URI.
        intent.putExtra("output", photoUri)
        try {
            (viewHost as MainActivity).startActivityForResult(intent, 101)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                (viewHost as MainActivity).applicationContext,
                R.string.some_error,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun buyPack(item: PackGalleryItem) {
        // If the pack already has a location on the device, its details open directly. Otherwise
        // the loading overlay appears, the item joins pendingPacks and a fetch is requested for
        // every pending pack name.
        if (viewHost == null) return
        val packName = item.packName()
        val manager = packManager as AssetPackManagerImpl
        val location = manager.getPackLocation(packName)
        if (location != null) {
            openPackDetails(item.packName())
            return
        }

        proShowing = false
        if (viewHost != null) {
            (viewHost as MainActivity).resetLoading()
            (viewHost as MainActivity).binding.loading.root.visibility = View.VISIBLE
        }

        // The name list is rebuilt from all pending items, so each fetch also asks again for packs
        // still in progress.
        pendingPacks.add(item)
        val packNames = ArrayList<String>()
        for (pendingItem in pendingPacks) {
            packNames.add(pendingItem.packName())
        }
        // The installed pack versions are sent along with the fetch request.
        val versions = manager.storage.installedVersions()
        val packList = ArrayList(packNames)
        if (packList.isEmpty()) {
            // Reports every requested pack as already downloaded.
            val emptyBundle = Bundle()
            emptyBundle.putInt("session_id", 0)
            emptyBundle.putInt("error_code", 0)
            val iterator = packNames.iterator()
            while (iterator.hasNext()) {
                val name = iterator.next()
                emptyBundle.putInt(BundleKeys.forPack("status", name), 4)
                emptyBundle.putInt(BundleKeys.forPack("error_code", name), 0)
                emptyBundle.putLong(BundleKeys.forPack("total_bytes_to_download", name), 0L)
                emptyBundle.putLong(BundleKeys.forPack("bytes_downloaded", name), 0L)
            }
            val packsList = ArrayList(packNames)
            emptyBundle.putStringArrayList("pack_names", packsList)
            emptyBundle.putLong("total_bytes_to_download", 0L)
            emptyBundle.putLong("bytes_downloaded", 0L)
            val packStates = AssetPackStates.fromBundle(
                emptyBundle,
                manager.e,
                manager.g
            )
            val completedTask = CompletedTask()
            completedTask.setResult(packStates)
        } else {
            (manager.deliveryService.get() as AssetDeliveryService).fetch(
                packList,
                versions
            )
        }
    }

    fun setCurrentSkin(model: SkinModel, overwriteOnly: Boolean) {
        // resetSkinEditor clears the editor, deletes the temporary skin file and hides the preview
        // before the new model is stored.
        resetSkinEditor()
        val editor = skinEditor
        val history = editor.history
        (history.d as ArrayList<*>).clear()
        (history.e as ArrayList<*>).clear()
        editor.model = null
        Preferences.getInstance().removePref("PREF_CURRENT_SKIN")
        // The editor stores the result of SkinModel.copy rather than the caller's instance.
        // saveState runs before that result becomes the current model.
        val cloned = SkinModel.copy(model)
        editor.saveState(cloned)
        editor.model = cloned
        skinState = 0
        (viewHost as MainActivity).setSkinMode(0)
        if (skinState == 0) {
            (viewHost as MainActivity).showPreview(glSurface)
        } else {
            (viewHost as MainActivity).hidePreview()
        }
        // When overwriteOnly is false, skin details opens and the preview is built from the model.
        // When it is true, the screen stays as it is, and a follow-up runs after an ad.
        if (!overwriteOnly) {
            openSkinDetails()
            setSkinBitmap(editor.getPreview())
        } else {
            val runnable = ActivityRunnable(this, 11)
            adsManager.runAfterAd(runnable)
        }
    }

    fun loadSkinFromBytes(data: ByteArray?) {
        // Id -1 is the temporary skin slot, the same id resetSkinEditor deletes.
        var model: SkinModel? = SkinModel(-1L, data)
        val stored = SkinFiles.saveSkin(
            viewHost as MainActivity,
            model!!.id,
            model.getMap(SkinModel.MapType.TEMP)
        )
        // If the TEMP map cannot be saved, the bytes are dropped and the current skin is left
        // unchanged.
        if (!stored) {
            model = null
        }
        if (model != null) {
            setCurrentSkin(model, false)
        }
    }

    fun startScreenCapture() {
        val host = viewHost ?: return
        val context = (host as MainActivity).applicationContext
        // From API 23 the typed service lookup is used; older versions look the service up by its
        // name string.
        val manager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getSystemService(MediaProjectionManager::class.java) as MediaProjectionManager
        } else {
            context.getSystemService("media_projection") as MediaProjectionManager
        }
        val captureIntent = manager.createScreenCaptureIntent()
        val activity = viewHost as MainActivity
        try {
            // Starts the system screen-capture consent. The launcher's callback in the activity
            // receives the result, and a missing handler shows an error toast instead.
            activity.screenCaptureLauncher.launch(captureIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                activity.applicationContext,
                R.string.some_error,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Only skin-sized bitmaps reach the renderer. 64x64 is used as is, and 64 wide by 32 high is
     * converted from the old layout first. Other sizes within 64 (for example 32x32) are ignored
     * with no message. Null or anything larger than 64 on a side shows the size message.
     */
    fun setSkinBitmap(bitmap: Bitmap?) {
        if (viewHost == null) return
        if (bitmap != null && bitmap.height <= 64 && bitmap.width <= 64) {
            if (bitmap.height == 64 && bitmap.width == 64) {
                this.uploadSkinTextures(bitmap)
            } else if (bitmap.height == 32 && bitmap.width == 64) {
                val legacy = SkinConverter.convertLegacySkin(bitmap)
                this.uploadSkinTextures(legacy)
            }
            return
        }
        (viewHost as MainActivity).showMessage(R.string.only_64x64_34x34)
    }

    /**
     * Animates the leaving screen out. The old layout is brought to front and slides out, and the
     * listener handles both layouts. If either layout is missing, or animate is false, it switches
     * at once. navigateToView is the variant that animates the new screen in.
     */
    fun navigateTo(viewName: String, animate: Boolean) {
        val host = viewHost ?: return
        val prevView = currentView
        if (animate) {
            (host as MainActivity).window.setFlags(16, 16)
            val prevLayout = host.findViewGroup(prevView)
            val newLayout = host.findViewGroup(viewName)
            if (prevLayout != null && newLayout != null) {
                newLayout.clearAnimation()
                prevLayout.clearAnimation()
                prevLayout.bringToFront()
                val anim = AnimationUtils.loadAnimation(host, R.anim.main_slide_out)
                val animListener = OverlayAnimationListener(host, newLayout, prevLayout)
                anim.setAnimationListener(animListener)
                prevLayout.startAnimation(anim)
            } else {
                switchView(prevView, viewName)
            }
        } else {
            switchView(prevView, viewName)
        }
        // Updated right after the animation starts, so code that runs after this call already sees
        // the new screen even while the slide is still playing.
        currentView = viewName
        (viewHost as MainActivity).onViewChanged(viewName, keepBackground)
    }

    fun saveSkin() {
        if (viewHost == null) return
        val editor = skinEditor
        // Nothing to export without a model.
        if (editor.hasNoModel()) return
        val bitmap = editor.getPreview()
        if (bitmap == null) {
            (viewHost as MainActivity).showMessage(R.string.some_error_occurred)
            return
        }
        // The export returns the saved path, or null on failure. The path is shown in the success
        // text.
        val path = SkinFiles.exportToPictures((viewHost as MainActivity).applicationContext, bitmap)
        if (path != null) {
            (viewHost as MainActivity).showText(
                (viewHost as MainActivity).getString(R.string.image_saved, path)
            )
            // This flag, together with the launch counter, is what init checks before asking for a
            // store review.
            Preferences.getInstance().saveBoolean("PREF_RATE_SKIN_SAVED", true)
        } else {
            (viewHost as MainActivity).showMessage(R.string.some_error_occurred)
        }
        if (rateSkinPending) {
            rateSkinPending = false
            returnToSkinGallery()
        }
    }

    fun updateSelectedTab() {
        if (viewHost == null) return
        // Later checks override earlier ones: hidden beats the diamond offer, which beats the
        // monthly offer, and 1 is the default. Example: with both the monthly and diamond offers,
        // tab 2 is selected.
        var activeTab = 1
        if (AppUtils.hasMonthlyOffer()) activeTab = 0
        if (AppUtils.hasDiamondOffer()) activeTab = 2
        if (AppUtils.isOfferHidden()) activeTab = -1
        selectTab(activeTab)
    }

    fun setRandomBackground() {
        val host = viewHost ?: return
        val list = listBackgrounds(host as MainActivity)
        val size = list.size
        // With an empty list, nextInt(0) throws IllegalArgumentException. The catch then skips the
        // background, but the background mode is still set to 0.
        try {
            val index = Random().nextInt(size)
            val item = list[index] as BgGalleryItem
            val bgBitmap = ImageUtils.loadBackground(
                item,
                viewHost as MainActivity
            )
            (viewHost as MainActivity).showBackground(bgBitmap)
        } catch (ignored: IllegalArgumentException) {
        }
        (viewHost as MainActivity).setBackgroundMode(0)
    }

    /**
     * Makes one named screen visible. Names that are not listed, such as "VIEW_NONE", change
     * nothing.
     */
    fun showView(id: String) {
        when (id) {
            "VIEW_SKIN_GALLERY" -> {
                (viewHost as MainActivity).binding.skinGallery.root.visibility = View.VISIBLE
            }

            "VIEW_PACK_DETAILS" -> {
                (viewHost as MainActivity).binding.packDetails.visibility = View.VISIBLE
            }

            "VIEW_BACKGROUND_GALLERY" -> {
                (viewHost as MainActivity).binding.backgroundGallery.visibility = View.VISIBLE
            }

            "VIEW_IMAGE_EDITOR_GALLERY" -> {
                (viewHost as MainActivity).binding.imageEditorGallery.content.visibility = View.VISIBLE
            }

            "VIEW_PROFILE" -> {
                (viewHost as MainActivity).binding.profile.root.visibility = View.VISIBLE
            }

            "VIEW_SKIN_DETAILS" -> {
                (viewHost as MainActivity).binding.skinDetails.root.visibility = View.VISIBLE
                (viewHost as MainActivity).setSkinMode(skinState)
                if (skinState == 0) {
                    (viewHost as MainActivity).showPreview(glSurface)
                } else {
                    (viewHost as MainActivity).hidePreview()
                }
            }

            "VIEW_ABOUT" -> {
                (viewHost as MainActivity).binding.about.content.visibility = View.VISIBLE
            }

            "VIEW_STORE" -> {
                (viewHost as MainActivity).binding.store.root.visibility = View.VISIBLE
            }

            "VIEW_SETTINGS" -> {
                (viewHost as MainActivity).binding.settings.content.visibility = View.VISIBLE
            }

            "VIEW_SUPPORT_PROJECT" -> {
                (viewHost as MainActivity).binding.supportProject.root.visibility = View.VISIBLE
            }

            "VIEW_IMAGE_EDITOR" -> {
                (viewHost as MainActivity).binding.imageEditor.content.visibility = View.VISIBLE
            }

            "VIEW_PACK_GALLERY" -> {
                (viewHost as MainActivity).binding.packGallery.visibility = View.VISIBLE
            }

            "VIEW_MORE_APPS" -> {
                (viewHost as MainActivity).binding.moreApps.content.visibility = View.VISIBLE
            }

            "VIEW_PRO" -> {
                (viewHost as MainActivity).binding.pro.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Records where back should return and how the screen was opened; handleBack and
     * resumeAfterPro read these flags. Then it selects the tab and shows fresh prices.
     */
    fun openProScreen(fromStart: Boolean, showRetry: Boolean) {
        if (viewHost == null) return
        proReturnView = currentView
        proFromStart = fromStart
        proRetry = showRetry
        navigateToView("VIEW_PRO", false)
        updateSelectedTab()
        val m = storeManager
        m.refreshPrices()
        val prices = m.prices
        (viewHost as MainActivity).showPrices(prices)
    }

    /**
     * Hides first, then shows. The GL surface sits above the window, so it is hidden for every
     * target except skin details; showView handles it there.
     */
    fun switchView(hideId: String, showId: String) {
        if (viewHost == null) return
        this.hideView(hideId)
        this.showView(showId)
        if (showId != "VIEW_SKIN_DETAILS") {
            (viewHost as MainActivity).hidePreview()
        }
    }

    /**
     * Lists the parts of the current type. When exactly one part matches, the adapter is not
     * replaced and the previous list stays. With none, an empty list is installed.
     */
    fun updatePartList() {
        if (viewHost == null) return
        val partType = partType
        val list = ArrayList<SkinPart>()
        for (part in parts) {
            if (part.type() == partType) {
                list.add(part)
            }
        }
        if (list.size == 1) {
            return
        }
        val adapter = GalleryAdapter(
            list,
            OwnerHolder(this),
            bitmapCache
        )
        ((viewHost as MainActivity).binding.skinDetails.partsList as RecyclerView).adapter =
            adapter
    }

    /**
     * Marks one of the three pro tabs and picks the price text: the diamond price for tab 2 and
     * the pro price otherwise, including -1. It does not check viewHost.
     */
    fun selectTab(tab: Int) {
        tabMode = tab
        val activity = viewHost as MainActivity
        (activity.binding.pro.tabFirst as LinearLayout).isSelected = tab == 0
        (activity.binding.pro.tabSecond as LinearLayout).isSelected = tab == 1
        (activity.binding.pro.tabDiamonds as LinearLayout).isSelected = tab == 2
        if (tab == 2) {
            (activity.binding.pro.priceText as TextView).setText(R.string.diamond_price)
        } else {
            (activity.binding.pro.priceText as TextView).setText(R.string.price_pro)
        }
    }

    /**
     * Splits the skin into per-face bitmaps for each renderer part. Base and overlay layers are
     * split separately. Each face is then scaled up with filtering off, which keeps pixel edges
     * sharp.
     */
    fun uploadSkinTextures(texture: Bitmap) {
        val renderer = glRenderer
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_STENCIL_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        val skinParts = renderer.parts
        // The whole texture is stored on the surface as well as the per-face slices.
        glSurface.loadedSkin = texture
        for (part in skinParts) {
            // Fresh arrays on every call, so faces from an earlier skin never remain. Parts whose
            // slot is not 0 to 5 keep all-null faces.
            part.faces = arrayOfNulls(6)
            part.overlayFaces = arrayOfNulls<Bitmap>(6)
            var nameType: String? = null
            val slot = part.partIndex
            // Slots 0 to 5 map to the head, body, left and right arm, and left and right leg
            // sections that SkinTextureSplitter knows.
            nameType = if (slot == 0) {
                "SKIN_HEAD"
            } else if (slot == 1) {
                "SKIN_BODY"
            } else if (slot == 2) {
                "SKIN_ARM_L"
            } else if (slot == 3) {
                "SKIN_ARM_R"
            } else if (slot == 4) {
                "SKIN_LEG_L"
            } else if (slot == 5) {
                "SKIN_LEG_R"
            } else {
                null
            }
            if (nameType != null) {
                val baseSlices = SkinTextureSplitter.split(texture, nameType, false)
                if (baseSlices != null) {
                    for (entry in baseSlices.entries) {
                        val side = entry.key as String
                        val bmp = entry.value as Bitmap?
                        when (side) {
                            "TOP" -> part.faces[5] = bmp
                            "BACK" -> part.faces[2] = bmp
                            "LEFT" -> part.faces[1] = bmp
                            "FRONT" -> part.faces[0] = bmp
                            "RIGHT" -> part.faces[3] = bmp
                            "BOTTOM" -> part.faces[4] = bmp
                        }
                    }
                }
                // The same split with the overlay flag set fills the second layer.
                val overlaySlices = SkinTextureSplitter.split(texture, nameType, true)
                if (overlaySlices != null) {
                    for (entry in overlaySlices.entries) {
                        val side = entry.key as String
                        val bmp = entry.value as Bitmap?
                        when (side) {
                            "TOP" -> part.overlayFaces[5] = bmp
                            "BACK" -> part.overlayFaces[2] = bmp
                            "LEFT" -> part.overlayFaces[1] = bmp
                            "FRONT" -> part.overlayFaces[0] = bmp
                            "RIGHT" -> part.overlayFaces[3] = bmp
                            "BOTTOM" -> part.overlayFaces[4] = bmp
                        }
                    }
                }
            }
            for (i in part.faces.indices) {
                var bitmap = part.faces[i]
                if (bitmap == null) continue
                // Each face is scaled to 128x128. If memory runs out it falls back to 16x16, and
                // if that fails too the face becomes null and is not drawn.
                bitmap = try {
                    Bitmap.createScaledBitmap(bitmap!!, 128, 128, false)
                } catch (err: OutOfMemoryError) {
                    try {
                        Bitmap.createScaledBitmap(bitmap!!, 16, 16, false)
                    } catch (ignored: OutOfMemoryError) {
                        null
                    }
                }
                part.faces[i] = bitmap
            }
            for (i in part.overlayFaces.indices) {
                var bitmap = part.overlayFaces[i]
                if (bitmap == null) continue
                bitmap = try {
                    Bitmap.createScaledBitmap(bitmap!!, 128, 128, false)
                } catch (err: OutOfMemoryError) {
                    try {
                        Bitmap.createScaledBitmap(bitmap!!, 16, 16, false)
                    } catch (ignored: OutOfMemoryError) {
                        null
                    }
                }
                part.overlayFaces[i] = bitmap
            }
        }
    }

    fun onProPurchased() {
        if (viewHost == null) {
            return
        }
        val settings = Preferences.getInstance()
        // The pro flag is saved and the message shown only the first time, but the UI below is
        // updated on every call.
        if (!settings.proActive) {
            val settings2 = Preferences.getInstance()
            settings2.proActive = true
            settings2.saveBoolean("PREF_PRO_ACTIVE", true)
            (viewHost as MainActivity).showMessage(R.string.pro_activated)
        }
        (viewHost as MainActivity).setProActive(true)
        val recyclerAdapter = (viewHost as MainActivity).binding.backgroundGallery.adapter
        // Redraws the first background item; the adapter may be null if the gallery has not been
        // opened.
        recyclerAdapter?.notifyItemChanged(0)
        (viewHost as MainActivity).updateProfile()
        val settings3 = Preferences.getInstance()
        // The launch counter restarts at 0 once pro is bought.
        settings3.appLaunchCounter = 0
        settings3.saveInt(0, "PREF_APP_LAUNCH_COUNTER")
        adsManager.disableAds()
        // On the pro screen, back is taken first: this either resumes the earlier screen or runs
        // the retry follow-up. The success overlay is then shown with the navigation bar and
        // preview hidden.
        if (currentView == "VIEW_PRO") {
            handleBack()
            val activity2 = viewHost as MainActivity
            activity2.binding.navigationBar.visibility = View.GONE
            (activity2.binding.proSuccess.content as ConstraintLayout).visibility = View.VISIBLE
            (viewHost as MainActivity).hidePreview()
        }
    }

    /**
     * Animates the new screen in. It is set invisible, brought to front and given the blur-in
     * animation, and the activity is told of the target before the animation ends. With a missing
     * layout, or animate false, it switches at once.
     */
    fun navigateToView(viewName: String, animate: Boolean) {
        val host = viewHost ?: return
        val prevView = currentView
        if (animate) {
            (host as MainActivity).window.setFlags(16, 16)
            val prevLayout = host.findViewGroup(prevView)
            val newLayout = host.findViewGroup(viewName)
            if (prevLayout != null && newLayout != null) {
                prevLayout.clearAnimation()
                newLayout.clearAnimation()
                newLayout.visibility = View.INVISIBLE
                newLayout.bringToFront()
                val anim = AnimationUtils.loadAnimation(host, R.anim.mv_blur_in)
                val animListener = OverlayAnimationListener(host, newLayout, prevLayout)
                anim.setAnimationListener(animListener)
                newLayout.startAnimation(anim)
                host.onNavigate(viewName)
            } else {
                switchView(prevView, viewName)
            }
        } else {
            switchView(prevView, viewName)
        }
        // As in navigateTo, currentView changes as soon as the animation starts.
        currentView = viewName
        (viewHost as MainActivity).onViewChanged(viewName, keepBackground)
    }

    fun returnToSkinGallery() {
        val host = viewHost ?: return
        // Leaving skin details this way clears the reload flag and hides the preview before the
        // switch. It does not animate.
        skinDetailsNeedsReload = false
        (host as MainActivity).hidePreview()
        navigateTo("VIEW_SKIN_GALLERY", false)
    }

    fun unlockPackItem(item: PackGalleryItem) {
        if (viewHost == null) return
        val settings = Preferences.getInstance()
        val packId = item.id()
        // Unlocked ids are stored as one string joined with ';'; for ids a and b the saved value
        // is "a;b". An id already present is neither added nor saved.
        val packIds = settings.unlockedPacks
        if (!packIds.contains(packId)) {
            packIds.add(packId)
            val sb = StringBuilder()
            for (i in packIds.indices) {
                sb.append(packIds[i])
                if (i + 1 < packIds.size) sb.append(";")
            }
            settings.saveString("UNLOCKED_PACKS", sb.toString())
        }
        val eventKey = AnalyticsEvent.UNLOCK_PACK
        analytics.logEvent(eventKey)
        (viewHost as MainActivity).onPackUnlocked(item.id())
        // buyPack then opens the pack if it is already on the device, or starts its download.
        buyPack(item)
    }

    fun showToast(messageId: Int) {
        // Hides the loading overlay and resets it before showing the message, which ends a pack
        // wait.
        if (viewHost == null) return
        (viewHost as MainActivity).binding.loading.root.visibility = View.GONE
        (viewHost as MainActivity).resetLoading()
        (viewHost as MainActivity).showText((viewHost as MainActivity).getString(messageId))
    }

    fun setEditMode(mode: Int) {
        val host = viewHost ?: return
        val activity = host as MainActivity
        // Mode 0 checks the first settings option and 1 the second. Any other mode leaves the
        // icons alone but still goes to the adapter.
        when (mode) {
            0 -> {
                activity.binding.settings.checkFirst.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        activity.resources,
                        R.drawable.main_check,
                        activity.theme
                    )
                )
                activity.binding.settings.checkSecond.setImageBitmap(null)
            }

            1 -> {
                activity.binding.settings.checkFirst.setImageDrawable(null)
                activity.binding.settings.checkSecond.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        activity.resources,
                        R.drawable.main_check,
                        activity.theme
                    )
                )
            }
        }
        val adapter = toolAdapter
        // The adapter is refreshed only when the display type really changes.
        if (adapter.displayType != mode) {
            adapter.displayType = mode
            adapter.notifyDataSetChanged()
        }
    }

    fun showDailyDiamonds() {
        val host = viewHost ?: return
        val activity = host as MainActivity
        // Offers the daily diamonds. A stored time of 0 means nothing has been scheduled yet: it
        // schedules one, and the dialog is shown only on the very first run. Otherwise the dialog
        // appears once the current time reaches the stored time, and the next bonus is scheduled.
        val now = System.currentTimeMillis()
        val lastTime = Preferences.getInstance().dailyDiamondBonusMillis
        if (lastTime == 0L) {
            BitmapUtils.scheduleDailyBonus(activity)
            // The first-run flag is cleared below, so later runs with a zero stored time only
            // schedule.
            if (!Preferences.getInstance().firstDailyDiamonds) return
            val settings = Preferences.getInstance()
            settings.firstDailyDiamonds = false
            settings.saveBoolean("PREF_FIRST_DAILY_DIAMONDS", false)
        } else {
            // The stored time is still in the future, so there is nothing to offer yet.
            if (now - lastTime < 0L) return
            BitmapUtils.scheduleDailyBonus(activity)
        }
        val dm = dialogFactory
        dm.dismissDialog()
        val dialogActivity = dm.activity
        val dlgRoot = LayoutInflater.from(dialogActivity).inflate(R.layout.dialog_daily_diamonds, null, false)
        val okBtn = ViewBindings.findChildViewById<LinearLayout>(dlgRoot, R.id.dialog_ok)
        if (okBtn != null) {
            val watchBtn = ViewBindings.findChildViewById<AppCompatImageView>(dlgRoot, R.id.dialog_close)
            if (watchBtn != null) {
                if (ViewBindings.findChildViewById<AppCompatImageView>(dlgRoot, R.id.dialog_icon) != null) {
                    val diamondAmtTxt: TextView? = ViewBindings.findChildViewById<AppCompatTextView>(dlgRoot, R.id.daily_amount)
                    if (diamondAmtTxt != null) {
                        val layout = dlgRoot as LinearLayout
                        val dialog = Dialog(dialogActivity)
                        dm.dialog = dialog
                        dialog.setContentView(layout)
                        // The amount shown is always +10, formatted in the default locale.
                        diamondAmtTxt.text = String.format(Locale.getDefault(), "+%d", 10)
                        watchBtn.setOnClickListener(DialogClickHandler(dm, 7))
                        okBtn.setOnClickListener(DialogClickHandler(dm, 8))
                        dm.showDialog()

                        val eventType = AnalyticsEvent.GOT_DIAMONDS
                        // The presenter is reached through the dialog manager's host, and the
                        // event is logged only while it is attached.
                        val presenter = dm.host.host
                        if (presenter.viewHost != null) {
                            presenter.analytics.logEvent(eventType)
                        }
                        // The dismiss handler is attached after showing, to the dialog just stored
                        // in the manager.
                        dm.dialog!!.setOnDismissListener(
                            DismissHandler(dm, 1)
                        )
                        return
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(dlgRoot.resources.getResourceName(R.id.daily_amount)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(dlgRoot.resources.getResourceName(R.id.dialog_icon)))
            }

            throw NullPointerException("Missing required view with ID: ".plus(dlgRoot.resources.getResourceName(R.id.dialog_close)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(dlgRoot.resources.getResourceName(R.id.dialog_ok)))
    }

    fun refreshMoreApps() {
        if (viewHost == null) return
        ((viewHost as MainActivity).binding.moreApps.appsContainer as LinearLayout).removeAllViews()
        val activity = viewHost as MainActivity
        // A card is added for each listed app that is not installed, in this fixed order. The
        // installed flags then go to the activity in the argument order it expects.
        val detailsApp = isPackageInstalled(activity, "ru.quavilio.hag_mcbox")
        if (!detailsApp) {
            this.addMoreAppCard(
                R.drawable.app_hag,
                R.string.hag_name,
                R.string.hag_desc,
                "ru.quavilio.hag_mcbox"
            )
        }
        val cosmoConnect =
            isPackageInstalled(activity, "ru.quavilio.cosmo_connect_game_star_puzzle_dots")
        if (!cosmoConnect) {
            this.addMoreAppCard(
                R.drawable.app_cosmo_connect,
                R.string.cosmo_connect_name,
                R.string.cosmo_connect_desc,
                "ru.quavilio.cosmo_connect_game_star_puzzle_dots"
            )
        }
        val avatarMaker = isPackageInstalled(activity, "ru.quavilio.avatarmaker")
        if (!avatarMaker) {
            this.addMoreAppCard(
                R.drawable.app_avatarmaker,
                R.string.avatarmaker_name,
                R.string.avatarmaker_desc,
                "ru.quavilio.avatarmaker"
            )
        }
        val skinMaster = isPackageInstalled(activity, "ru.quavilio.skin_master_for_mcpe")
        if (!skinMaster) {
            this.addMoreAppCard(
                R.drawable.app_smc,
                R.string.smc_name,
                R.string.smc_desc,
                "ru.quavilio.skin_master_for_mcpe"
            )
        }
        val liveWallpaper = isPackageInstalled(activity, "funcraft.live_wallpaper_minecraft")
        if (!liveWallpaper) {
            this.addMoreAppCard(
                R.drawable.app_live_wallpaper,
                R.string.live_wallpaper_minecraft_name,
                R.string.live_wallpaper_minecraft_desc,
                "funcraft.live_wallpaper_minecraft"
            )
        }
        val skinMakerForMc = isPackageInstalled(activity, "ru.quavilio.skin_maker_for_mcpe")
        if (!skinMakerForMc) {
            this.addMoreAppCard(
                R.drawable.app_redactor,
                R.string.redactor_name,
                R.string.redactor_desc,
                "ru.quavilio.skin_maker_for_mcpe"
            )
        }
        val rifleSounds = isPackageInstalled(activity, "ru.quavilio.rifles_guns_shoot_sounds")
        if (!rifleSounds) {
            this.addMoreAppCard(
                R.drawable.app_rgss,
                R.string.rgss_name,
                R.string.rgss_desc,
                "ru.quavilio.rifles_guns_shoot_sounds"
            )
        }
        (viewHost as MainActivity).showMoreApps(
            currentView,
            detailsApp, avatarMaker, skinMaster, liveWallpaper,
            cosmoConnect, skinMakerForMc, rifleSounds
        )
    }

    /**
     * Recomputes the same installed flags and passes them to the activity without rebuilding the
     * cards.
     */
    fun refreshMoreAppsReversed() {
        val host = viewHost ?: return
        val activity = host as MainActivity
        val rifleSounds =
            isPackageInstalled(activity, "ru.quavilio.rifles_guns_shoot_sounds")
        val skinMaster = isPackageInstalled(activity, "ru.quavilio.skin_master_for_mcpe")
        val detailsApp2 = isPackageInstalled(viewHost as MainActivity, "ru.quavilio.hag_mcbox")
        val skinMakerForMc = isPackageInstalled(activity, "ru.quavilio.skin_maker_for_mcpe")
        val avatarMaker3 = isPackageInstalled(activity, "ru.quavilio.avatarmaker")
        val liveWallpaper2 = isPackageInstalled(activity, "funcraft.live_wallpaper_minecraft")
        val cosmoConnect2 =
            isPackageInstalled(activity, "ru.quavilio.cosmo_connect_game_star_puzzle_dots")
        (viewHost as MainActivity).showMoreApps(
            currentView,
            detailsApp2, avatarMaker3, skinMaster, liveWallpaper2,
            cosmoConnect2, skinMakerForMc, rifleSounds
        )
    }

    fun updateSkinToggle() {
        val host = viewHost ?: return
        val activity = host as MainActivity
        // Exactly one of the two toggles is selected: the second when mirrored, otherwise the
        // first.
        if (mirrored) {
            (activity.binding.skinDetails.toggleFirst as AppCompatImageView).isSelected = false
            (activity.binding.skinDetails.toggleSecond as AppCompatImageView).isSelected = true
            return
        }
        (activity.binding.skinDetails.toggleFirst as AppCompatImageView).isSelected = true
        (activity.binding.skinDetails.toggleSecond as AppCompatImageView).isSelected = false
    }

    fun saveEditorSkin() {
        if (viewHost == null) return
        val editor = skinEditor
        // Only acts in pixel-editor mode on skin details with a model. If the editor has a view, a
        // bitmap and unsaved edits, it reads the skin bytes, resets the model and stores them as
        // the SKIN part.
        if (!editor.hasNoModel() && currentView == "VIEW_SKIN_DETAILS" && skinState == 2) {
            val editorView = (viewHost as MainActivity).binding.skinDetails.editorView
            val pixelEditor = editorView.editor
            if (pixelEditor.view != null && pixelEditor.bitmap != null && pixelEditor.dirty) {
                val skinBytes = editorView.getSkinArray()
                if (skinBytes != null) {
                    val model = editor.model
                    if (model != null) {
                        model.reset()
                        editor.setPart(SkinParameters.Type.SKIN, skinBytes, false)
                    }
                }
            }
            // The editor view is detached and its dirty flag cleared even when nothing was
            // written, so a second call writes nothing.
            val clearedEditor = (viewHost as MainActivity).binding.skinDetails.editorView.editor
            clearedEditor.view = null
            clearedEditor.dirty = false
        }
    }

    fun resetSkinEditor() {
        // The pixel editor is detached while skinState still says 2, before the state is reset.
        if (skinState == 2) {
            val editorView = (viewHost as MainActivity).binding.skinDetails.editorView
            val image = editorView.editor
            image.view = null
            image.dirty = false
        }
        // After this the editor has no state, no history and no model, and the saved current-skin
        // key is removed.
        skinState = -1
        val editor = skinEditor
        val history = editor.history
        (history.d as ArrayList<*>).clear()
        (history.e as ArrayList<*>).clear()
        editor.model = null
        Preferences.getInstance().removePref("PREF_CURRENT_SKIN")
        // Deletes the temporary skin stored under id -1. Like the other steps here, it needs an
        // attached activity.
        SkinFiles.deleteSkin(viewHost as MainActivity, -1L)
        if (glRenderer != null) {
            // Clears the GL buffers before the preview is hidden.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_STENCIL_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        }
        (viewHost as MainActivity).hidePreview()
    }

    fun showToastAfterPro() = Unit

    /**
     * Leaves the pro screen. The daily diamonds are offered only when pro was shown as a start
     * screen. Then it navigates back, shows the preview if skin details is in preview mode, and
     * resets the tab, the start flag and the return screen.
     */
    fun resumeAfterPro() {
        if (viewHost == null) return
        if (proFromStart) {
            showDailyDiamonds()
        }
        navigateTo(proReturnView, false)
        if (currentView == "VIEW_SKIN_DETAILS" && skinState == 0) {
            (viewHost as MainActivity).showPreview(glSurface)
        }
        selectTab(1)
        proFromStart = false
        proReturnView = "VIEW_SKIN_GALLERY"
    }

    fun addMoreAppCard(iconRes: Int, titleRes: Int, descRes: Int, link: String?) {
        // Inflates one app card with icon, title and description; a missing child view throws with
        // its id name. A click runs action 3 with the given link, and the card is added to the
        // more-apps list.
        val host = viewHost ?: return
        val root = LayoutInflater.from(host as MainActivity).inflate(R.layout.item_more_app, null, false)
        val icon = ViewBindings.findChildViewById<ImageView>(root, R.id.dialog_icon)
        if (icon != null) {
            val desc: TextView? = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.dialog_description)
            if (desc != null) {
                val title: TextView? = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.dialog_title)
                if (title != null) {
                    val card = root as LinearLayout
                    icon.setImageResource(iconRes)
                    title.setText(titleRes)
                    desc.setText(descRes)
                    card.setOnClickListener(ClickAction(this, 3, link))
                    card.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // viewHost was checked at the top, so the non-null assertion holds.
                    viewHost!!.addToMoreApps(card)
                    return
                }
                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.dialog_title)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.dialog_description)))
        }

        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.dialog_icon)))
    }

    /**
     * The mirror of showView: it hides one named screen, and names that are not listed change
     * nothing.
     */
    fun hideView(id: String) {
        when (id) {
            "VIEW_SKIN_GALLERY" -> {
                (viewHost as MainActivity).binding.skinGallery.root.visibility = View.GONE
            }

            "VIEW_PACK_DETAILS" -> {
                (viewHost as MainActivity).binding.packDetails.visibility = View.GONE
            }

            "VIEW_BACKGROUND_GALLERY" -> {
                (viewHost as MainActivity).binding.backgroundGallery.visibility = View.GONE
            }

            "VIEW_IMAGE_EDITOR_GALLERY" -> {
                (viewHost as MainActivity).binding.imageEditorGallery.content.visibility = View.GONE
            }

            "VIEW_PROFILE" -> {
                (viewHost as MainActivity).binding.profile.root.visibility = View.GONE
            }

            "VIEW_SKIN_DETAILS" -> {
                (viewHost as MainActivity).binding.skinDetails.root.visibility = View.GONE
            }

            "VIEW_ABOUT" -> {
                (viewHost as MainActivity).binding.about.content.visibility = View.GONE
            }

            "VIEW_STORE" -> {
                (viewHost as MainActivity).binding.store.root.visibility = View.GONE
            }

            "VIEW_SETTINGS" -> {
                (viewHost as MainActivity).binding.settings.content.visibility = View.GONE
            }

            "VIEW_SUPPORT_PROJECT" -> {
                (viewHost as MainActivity).binding.supportProject.root.visibility = View.GONE
            }

            "VIEW_IMAGE_EDITOR" -> {
                (viewHost as MainActivity).binding.imageEditor.content.visibility = View.GONE
            }

            "VIEW_PACK_GALLERY" -> {
                (viewHost as MainActivity).binding.packGallery.visibility = View.GONE
            }

            "VIEW_MORE_APPS" -> {
                (viewHost as MainActivity).binding.moreApps.content.visibility = View.GONE
            }

            "VIEW_PRO" -> {
                (viewHost as MainActivity).binding.pro.root.visibility = View.GONE
            }
        }
    }

    fun refreshProfile() {
        val host = viewHost ?: return
        (host as MainActivity).updateProfile()
        // A new adapter over the repository's skins on each refresh. The list and the empty view
        // swap depending on whether it has any items.
        val adapter = ProfileSkinsAdapter(SkinRepository.getInstance().skins)
        val activity = viewHost as MainActivity
        activity.binding.profile.skinsList.adapter = adapter
        if ((adapter.items as ArrayList<*>).size > 0) {
            activity.binding.profile.skinsList.visibility = View.VISIBLE
            activity.binding.profile.emptyView.visibility = View.GONE
        } else {
            activity.binding.profile.skinsList.visibility = View.GONE
            activity.binding.profile.emptyView.visibility = View.VISIBLE
        }
    }

    // Closes the topmost overlay first; otherwise steps back from the current screen.
    fun handleBack() {
        // The surface is read once and shown again by the branches that return to preview mode.
        val surface = glSurface
        val host = viewHost ?: return
        // Back is ignored while the startup screen is visible.
        if ((host as MainActivity).binding.startup.root.visibility == View.VISIBLE) {
            return
        }
        if (currentView == "VIEW_NONE") {
            (viewHost as MainActivity).finish()
            return
        }
        // The checks below go from the topmost overlay down, and only the first one found is
        // closed per press.
        if ((viewHost as MainActivity).binding.onboarding.root.visibility == View.VISIBLE) {
            finishOnboarding()
            return
        }
        // While a pack is loading, back cancels every pending download instead of navigating.
        if ((viewHost as MainActivity).binding.loading.root.visibility == View.VISIBLE) {
            finishPendingPurchases()
            return
        }
        if ((viewHost as MainActivity).binding.skinHint.root.visibility == View.VISIBLE) {
            if (currentView == "VIEW_SKIN_DETAILS" && skinState == 0) {
                (viewHost as MainActivity).showPreview(surface)
            }
            (viewHost as MainActivity).binding.skinHint.root.visibility = View.GONE
            return
        }
        // The got-diamonds dialog is a view tagged inside the root layout, so it is removed from
        // the root rather than dismissed.
        if ((viewHost as MainActivity).binding.root.findViewWithTag<View>("dialog_got_diamonds") != null) {
            val activity = viewHost as MainActivity
            val dialogView = activity.binding.root.findViewWithTag<View>("dialog_got_diamonds")
            if (dialogView != null) {
                activity.binding.root.removeView(dialogView)
            }
            if (currentView == "VIEW_SKIN_DETAILS" && skinState == 0) {
                (viewHost as MainActivity).showPreview(surface)
            }
            return
        }
        // Leaves full-screen editing by showing the bars and editor panels again; the screen stays
        // the same.
        if (editorVisible) {
            val fullscreenHost = viewHost
            if (fullscreenHost != null) {
                editorVisible = false
                val activity = fullscreenHost as MainActivity
                activity.binding.toolbar.root.visibility = View.VISIBLE
                activity.binding.navigationBar.visibility = View.VISIBLE
                (activity.binding.skinDetails.exitFullscreen as AppCompatImageView).visibility = View.GONE
                (activity.binding.skinDetails.topPanel as LinearLayout).visibility = View.VISIBLE
                (activity.binding.skinDetails.bottomPanel as LinearLayout).visibility = View.VISIBLE
                (activity.binding.skinDetails.partsList as RecyclerView).visibility = View.VISIBLE
            }
            return
        }
        if ((viewHost as MainActivity).binding.proSuccess.content.visibility == View.VISIBLE) {
            val activity = viewHost as MainActivity
            activity.binding.navigationBar.visibility = View.VISIBLE
            activity.binding.proSuccess.content.visibility = View.GONE
            if (currentView == "VIEW_SKIN_DETAILS" && skinState == 0) {
                (viewHost as MainActivity).showPreview(surface)
            }
            return
        }
        // Captured before navigation, for the skin-details reload after the switch.
        val editor = skinEditor
        when (currentView) {
            "VIEW_PACK_DETAILS" -> {
                // The pack adapter is detached on leaving, and back always goes to the pack
                // gallery.
                packDetailsOpen = false
                val details: PackDetails = (viewHost as MainActivity).binding.packDetails
                details.recyclerHolder.list.adapter = null
                details.pack = null
                navigateTo("VIEW_PACK_GALLERY", false)
            }

            "VIEW_BACKGROUND_GALLERY" -> {
                backgroundOpen = false
                val gallery: BackgroundGallery = (viewHost as MainActivity).binding.backgroundGallery
                // Both the list adapter and the gallery's adapter are cleared before returning to
                // the recorded screen.
                gallery.controller.list.adapter = null
                gallery.adapter = null
                navigateTo(backgroundReturnView, false)
            }

            "VIEW_IMAGE_EDITOR_GALLERY" -> {
                if (viewHost != null) {
                    // If back would lead to the image editor while its canvas has no bitmap, the
                    // skin gallery is shown instead. The back target is then reset.
                    if (imageEditorBackView == "VIEW_IMAGE_EDITOR" && ((viewHost as MainActivity).binding.imageEditor.editor as ImageEditor).controller.canvas.getBitmap() == null) {
                        navigateTo("VIEW_SKIN_GALLERY", false)
                    } else {
                        navigateTo(imageEditorBackView, false)
                    }
                    if (currentView == "VIEW_SKIN_DETAILS" && skinState == 0) {
                        (viewHost as MainActivity).showPreview(surface)
                    }
                    imageEditorBackView = "VIEW_SKIN_GALLERY"
                }
            }

            "VIEW_PROFILE" -> navigateTo(profileReturnView, false)

            "VIEW_SKIN_DETAILS" -> {
                // Pixel edits are committed first, so the model's hasChanges sees them. With
                // changes a dialog asks what to do; without, it returns to the gallery.
                saveEditorSkin()
                if (viewHost != null) {
                    val model = editor.model
                    if (model != null && model.hasChanges()) {
                        // Unsaved changes: ask before leaving.
                        val dm = dialogFactory
                        dm.dismissDialog()
                        val dialogActivity = dm.activity
                        val root = LayoutInflater.from(dialogActivity).inflate(R.layout.dialog_unsaved_changes, null, false)
                        val firstButton = ViewBindings.findChildViewById<LinearLayout>(root, R.id.unsaved_leave)
                        if (firstButton != null) {
                            val secondButton = ViewBindings.findChildViewById<LinearLayout>(root, R.id.unsaved_save)
                            if (secondButton != null) {
                                val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.unsaved_close)
                                if (closeButton != null) {
                                    val layout = root as LinearLayout
                                    val dialog = Dialog(dialogActivity)
                                    dm.dialog = dialog
                                    dialog.setContentView(layout)
                                    // Save, leave and close get action codes 14, 17 and 22 on the
                                    // dialog manager.
                                    secondButton.setOnClickListener(DialogClickHandler(dm, 14))
                                    firstButton.setOnClickListener(DialogClickHandler(dm, 17))
                                    closeButton.setOnClickListener(DialogClickHandler(dm, 22))
                                    dm.showDialog()
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.unsaved_close)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.unsaved_save)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.unsaved_leave)))
                        }
                    } else {
                        returnToSkinGallery()
                    }
                }
            }

            "VIEW_ABOUT" -> navigateTo("VIEW_SETTINGS", false)

            "VIEW_STORE" -> {
                if (viewHost != null) {
                    navigateTo(storeReturnView, false)
                    storeReturnView = "VIEW_SKIN_GALLERY"
                    if (currentView == "VIEW_SKIN_DETAILS" && skinState == 0) {
                        (viewHost as MainActivity).showPreview(surface)
                    }
                }
            }

            "VIEW_SETTINGS" -> navigateTo(settingsReturnView, false)

            "VIEW_SUPPORT_PROJECT" -> {
                if (viewHost != null) {
                    navigateTo(supportReturnView, false)
                    supportReturnView = "VIEW_SKIN_GALLERY"
                }
            }

            "VIEW_IMAGE_EDITOR" -> {
                val editorHost = viewHost
                if (editorHost != null) {
                    // The editor is closed only in mode 0 with no changes. Otherwise back cancels
                    // the current mode and stays on the screen, so a first press leaves a sub-mode
                    // and a second leaves the editor.
                    if (((editorHost as MainActivity).binding.imageEditor.editor as ImageEditor).getCurrentMode() == 0 &&
                        !((viewHost as MainActivity).binding.imageEditor.editor as ImageEditor).hasChanges
                    ) {
                        (viewHost as MainActivity).closeImageEditor()
                        navigateTo(imageEditorReturnView, false)
                        if (currentView == "VIEW_SKIN_DETAILS" && skinState == 0) {
                            (viewHost as MainActivity).showPreview(surface)
                        }
                        imageEditorReturnView = "VIEW_SKIN_GALLERY"
                    } else {
                        ((viewHost as MainActivity).binding.imageEditor.editor as ImageEditor).cancelMode()
                    }
                }
            }

            "VIEW_PACK_GALLERY" -> navigateTo(packGalleryReturnView, false)

            "VIEW_MORE_APPS" -> navigateTo(moreAppsReturnView, true)

            "VIEW_PRO" -> {
                if (viewHost != null) {
                    // With retry set, a follow-up runs after an ad instead of resuming at once;
                    // the flag is cleared either way.
                    if (proRetry) {
                        val runnable = ActivityRunnable(this, 1)
                        adsManager.runAfterAd(runnable)
                    } else {
                        resumeAfterPro()
                    }
                    proRetry = false
                }
            }

            else -> (viewHost as MainActivity).finish()
        }
        if (viewHost != null) {
            // The second pass sees the screen just navigated to, since navigation updates
            // currentView before it returns. The gallery clears the editor, the background gallery
            // refills, and skin details reloads for its mode. Example: back from the store to skin
            // details in mode 0 rebuilds the preview bitmap.
            when (currentView) {
                "VIEW_SKIN_GALLERY" -> resetSkinEditor()

                "VIEW_BACKGROUND_GALLERY" -> (viewHost as MainActivity).openBackgrounds(backgroundListener)

                "VIEW_SKIN_DETAILS" -> {
                    when (skinState) {
                        // Each mode reloads only when a model exists: mode 0 rebuilds the preview,
                        // 1 opens the parts editor and 2 the pixel editor with the model's bytes.
                        0 -> if (editor.model != null) {
                            setSkinBitmap(editor.getPreview())
                        }

                        1 -> if (editor.model != null) {
                            (viewHost as MainActivity).openPartsEditor(editor.getPreviewBytes())
                        }

                        2 -> if (editor.model != null) {
                            (viewHost as MainActivity).openEditor(editor.getPreviewBytes(), false)
                        }
                    }
                    (viewHost as MainActivity).setSkinMode(skinState)
                    if (skinState == 0) {
                        (viewHost as MainActivity).showPreview(surface)
                    } else {
                        (viewHost as MainActivity).hidePreview()
                    }
                }
            }
        }
    }

    fun purchase(sku: String?) {
        if (viewHost == null) return
        // With debug purchases on, billing is skipped and the SKU goes straight to applyDonations
        // as if it had been bought.
        if (Preferences.getInstance().debugPurchases) {
            val list = ArrayList<String>()
            list.add(sku!!)
            applyDonations(list)
        } else {
            storeManager.launchPurchase(viewHost as MainActivity, sku)
        }
    }

    // Cancels the pending asset pack downloads.
    fun finishPendingPurchases() {
        // The names come from every pending item, in order.
        val packNames = ArrayList<String>()
        for (pendingItem in pendingPacks) {
            packNames.add(pendingItem.packName())
        }
        val manager = packManager as AssetPackManagerImpl
        val stateSource = manager.stateSource
        // Reads the current status of each pending pack from the manager's state source; a missing
        // status becomes 0.
        val packStates = stateSource.runQuery(AppComponent(stateSource, 23, packNames)) as Map<*, *>
        val stateMap = HashMap<String, Any?>()
        for (name in packNames) {
            val status = packStates[name] as Int?
            stateMap[name] = AssetPackState.a(name, status ?: 0, 0, 0L, 0L, 0.0, 0, "", "")
        }
        (manager.deliveryService.get() as AssetDeliveryService).cancel(packNames)
        // The list is emptied before the message, and showToast also hides the loading overlay.
        pendingPacks.clear()
        showToast(R.string.pack_already_added)
    }

    fun setPartType(type: SkinParameters.Type) {
        if (viewHost == null) return
        // Only a real change of type rebuilds the list and notifies the activity.
        if (partType != type) {
            partType = type
            updatePartList()
            (viewHost as MainActivity).onPartTypeChanged(partType)
        }
    }

    fun showRewardedDialog() {
        if (viewHost == null) return
        // The offer dialog is shown only when a rewarded ad is already loaded; otherwise the
        // manager shows its ad-unavailable message.
        val hasAd = (adsManager.adLoader as YandexAdsController).rewardedAd != null
        val dm = dialogFactory
        if (hasAd) {
            dm.dismissDialog()
            val dialogActivity = dm.activity
            val root = LayoutInflater.from(dialogActivity).inflate(R.layout.dialog_rewarded_offer, null, false)
            val adView = ViewBindings.findChildViewById<FrameLayout>(root, R.id.dialog_watch_ad)
            if (adView != null) {
                val closeBtn = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.dialog_close)
                if (closeBtn != null) {
                    val layout = root as LinearLayout
                    val dialog = Dialog(dialogActivity)
                    dm.dialog = dialog
                    dialog.setContentView(layout)
                    // Close and watch get action codes 2 and 10 on the dialog manager.
                    closeBtn.setOnClickListener(DialogClickListener(dm, 2))
                    adView.setOnClickListener(DialogClickListener(dm, 10))
                    dm.showDialog()
                    return
                }

                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.dialog_close)))
            }

            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.dialog_watch_ad)))
        } else {
            dm.showAdUnavailable()
        }
    }
}
