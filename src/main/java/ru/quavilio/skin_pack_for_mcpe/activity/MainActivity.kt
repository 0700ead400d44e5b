package ru.quavilio.skin_pack_for_mcpe.activity

import adapter.BackgroundAdapter
import adapter.BoughtItemsStore
import adapter.ItemClickListener
import adapter.GalleryAdapter
import adapter.TutorialPagerAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.ColorHistoryClickListener
import app.billing.EditorClickListener
import app.billing.MainActivityClickListener
import app.billing.MainActivityResultHandler
import app.billing.MainMenuClickListener
import app.billing.MenuClickListener
import app.billing.PageChangeListener
import app.host.ActivityRef
import app.prefs.AppPrefs
import app.prefs.EditorPrefs
import app.presenter.ActivityRunnable
import app.presenter.ControllerRef
import app.presenter.MainPresenter
import app.presenter.PresenterHolder
import app.presenter.ViewFadeInHelper
import databinding.ActivityMainBinding
import gallery.GalleryController
import imaging.ImageUtils
import ru.quavilio.skin_pack_for_mcpe.R
import ru.quavilio.skin_pack_for_mcpe.model.BgGalleryItem
import ru.quavilio.skin_pack_for_mcpe.model.SkinParameters

/**
 * The app's one activity. Its layout holds every screen; it opens on the start-up screen and hands
 * navigation, purchases and back presses to [MainPresenter].
 */
class MainActivity : AppCompatActivity(), ActivityRef {
    lateinit var binding: ActivityMainBinding
    lateinit var presenter: MainPresenter

    @JvmField
    val adapter = BoughtItemsStore()

    @Suppress("UNCHECKED_CAST")
    private fun <O> handler(kind: Int) = MainActivityResultHandler(this, kind) as ActivityResultCallback<O>

    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), handler<Boolean>(1))

    @JvmField
    val screenCaptureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), handler<ActivityResult>(2))

    /** The in-app update flow. */
    @JvmField
    val updateLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), handler<ActivityResult>(0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = MainPresenter(this)
        presenter.viewHost = this
        bindClicks()
        GalleryController(binding.skinGallery.list!!).list.adapter = presenter.toolAdapter
        binding.packGallery.pack = GalleryAdapter(presenter.packManager, this, ViewFadeInHelper(presenter))
        app.gallery.dialogs.UpdateChecker(ViewFadeInHelper(presenter), this)
        GalleryController(binding.packGallery.galleryHolder.target as RecyclerView).list.adapter = binding.packGallery.pack
        presenter.backgroundAdapter = BackgroundAdapter(PresenterHolder(presenter))
        findViewById<RecyclerView>(R.id.image_editor_gallery_list).apply { layoutManager = LinearLayoutManager(context); adapter = presenter.backgroundAdapter }
        presenter.setEditMode(AppPrefs.getInstance().prefs.getInt("PREF_SKIN_DISPLAY_TYPE", 0))
        binding.profile.skinsList.layoutManager = LinearLayoutManager(this)
        binding.skinDetails.partsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        setNotificationsToggle(AppPrefs.getInstance().showNotifications)
        presenter.updateSkinToggle()
        showDiamonds(AppPrefs.getInstance().diamonds)
        if (AppPrefs.getInstance().prefs.getInt("PREF_BACKGROUND_TYPE", 0) == 0) {
            presenter.setRandomBackground()
        } else {
            AppPrefs.getInstance().currentBackground?.let { showBackground(ImageUtils.loadBackground(it, this)) }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The colour picker lies over the screen: back closes it first.
            override fun handleOnBackPressed() =
                if (binding.colorPicker.root.visibility == View.VISIBLE) binding.colorPicker.root.visibility = View.GONE
                else presenter.handleBack()
        })
        // The start-up screen stays while the app settles, then gives way to the skin gallery.
        if (savedInstanceState == null) {
            Handler(Looper.getMainLooper()).postDelayed({ if (!isFinishing) leaveStartup(true) }, 2500L)
        } else {
            leaveStartup(false)
        }
    }

    /** Back from the store page: a pack the user went to rate is unlocked. */
    override fun onResume() {
        super.onResume()
        ActivityRunnable(presenter, 10).run()
    }

    /** A photo taken (101) or picked (105) for the backgrounds joins their gallery and becomes the background. */
    @Deprecated("startActivityForResult is how the presenter asks for the picture")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        val uri = data?.data
        // A picture picked for a new skin (the add cell's dialog) opens as the current skin.
        if (requestCode == 107 && uri != null) return presenter.loadSkinFromBytes(contentResolver.openInputStream(uri)?.use { it.readBytes() })
        val name = when {
            requestCode == 101 -> presenter.lastImageName
            requestCode == 105 && uri != null -> (System.currentTimeMillis().toString() + app.skin.util.getFileExtension(this, uri)).also { name ->
                contentResolver.openInputStream(uri)?.use { input ->
                    java.io.File(getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "Background gallery/$name").outputStream().use { input.copyTo(it) }
                }
            }
            else -> null
        } ?: return
        ItemClickListener(presenter.backgroundListener, BgGalleryItem(name, false), 1).onClick(binding.root)
        if (binding.backgroundGallery.adapter != null) {
            binding.backgroundGallery.adapter = null
            openBackgrounds(presenter.backgroundListener)
        }
    }

    override fun onDestroy() {
        presenter.viewHost = null
        super.onDestroy()
    }

    /**
     * Hides the start-up screen and opens the gallery, with onboarding over it on the first run;
     * a fresh start then offers pro or the daily diamonds, a recreated activity does not.
     */
    fun leaveStartup(freshStart: Boolean) {
        binding.startup.root.visibility = View.GONE
        binding.toolbar.root.visibility = View.VISIBLE
        binding.navigationBar.visibility = View.VISIBLE
        refreshAds()
        presenter.openSkinGallery()
        if (AppPrefs.getInstance().prefs.getBoolean("PREF_SHOW_ONBOARDING", true)) {
            binding.onboarding.root.visibility = View.VISIBLE
            binding.onboarding.pager.adapter = TutorialPagerAdapter()
            binding.onboarding.pager.addOnPageChangeListener(PageChangeListener(this))
            binding.onboarding.tabIcon1.isSelected = true
        } else if (!freshStart) {
            return
        } else if (AppPrefs.getInstance().boughtSkus.isEmpty()) {
            presenter.openProScreen(true, false)
        } else {
            presenter.showDailyDiamonds()
        }
    }

    private fun click(id: Int, listener: View.OnClickListener) = findViewById<View>(id).setOnClickListener(listener)

    /** Hands each control to the listener kind that serves it. */
    private fun bindClicks() {
        click(R.id.toolbar_back, EditorClickListener(this, 11))
        click(R.id.toolbar_diamonds, EditorClickListener(this, 29))
        click(R.id.toolbar_pro, EditorClickListener(this, 27))
        click(R.id.toolbar_settings, EditorClickListener(this, 8))
        click(R.id.nav_packs, MainActivityClickListener(this, 7))
        click(R.id.nav_details, EditorClickListener(this, 0))
        click(R.id.nav_image_editor, EditorClickListener(this, 4))
        click(R.id.nav_profile, EditorClickListener(this, 6))
        click(R.id.nav_store, EditorClickListener(this, 5))
        click(R.id.details_parts, MenuClickListener(this, 29))
        click(R.id.details_pixels, MenuClickListener(this, 28))
        click(R.id.details_fullscreen, MenuClickListener(this, 27))
        click(R.id.details_record, EditorClickListener(this, 7))
        click(R.id.details_save, MenuClickListener(this, 26))
        click(R.id.details_undo, MainMenuClickListener(this, 27))
        click(R.id.details_redo, MainMenuClickListener(this, 28))
        click(R.id.details_image_editor, EditorClickListener(this, 3))
        click(R.id.details_info, MenuClickListener(this, 24))
        click(R.id.exit_fullscreen, EditorClickListener(this, 19))
        click(R.id.toggle_first, MainMenuClickListener(this, 17))
        click(R.id.toggle_second, MainMenuClickListener(this, 18))
        click(R.id.top_bar_content, MenuClickListener(this, 23))
        click(R.id.details_color, MainMenuClickListener(this, 15))
        click(R.id.tab_skin, MainMenuClickListener(this, 25))
        click(R.id.tab_eyes, MainMenuClickListener(this, 14))
        click(R.id.tab_glasses, MainMenuClickListener(this, 19))
        click(R.id.tab_hair, MainMenuClickListener(this, 21))
        click(R.id.tab_hat, MainMenuClickListener(this, 22))
        click(R.id.tab_jacket, MainMenuClickListener(this, 23))
        click(R.id.tab_pants, MainMenuClickListener(this, 24))
        click(R.id.profile_pro, MenuClickListener(this, 19))
        click(R.id.store_diamonds, MenuClickListener(this, 22))
        click(R.id.store_backgrounds, MainMenuClickListener(this, 9))
        click(R.id.store_pro, MenuClickListener(this, 19))
        click(R.id.store_support, EditorClickListener(this, 2))
        click(R.id.donate_1_5, EditorClickListener(this, 1))
        click(R.id.donate_3, EditorClickListener(this, 12))
        click(R.id.donate_5, EditorClickListener(this, 20))
        click(R.id.donate_10, MainActivityClickListener(this, 0))
        click(R.id.donate_15, MainActivityClickListener(this, 10))
        click(R.id.donate_30, MainMenuClickListener(this, 10))
        click(R.id.donate_50, MainMenuClickListener(this, 11))
        click(R.id.donate_100, MainMenuClickListener(this, 12))
        click(R.id.settings_list, MenuClickListener(this, 2))
        click(R.id.settings_grid, MenuClickListener(this, 3))
        click(R.id.settings_night, MenuClickListener(this, 5))
        click(R.id.settings_notifications, MainMenuClickListener(this, 29))
        click(R.id.settings_backgrounds, MenuClickListener(this, 0))
        click(R.id.bg_type_random, MenuClickListener(this, 14))
        click(R.id.bg_type_custom, MenuClickListener(this, 15))
        click(R.id.first_submenu_header, MenuClickListener(this, 11))
        click(R.id.second_submenu_header, MenuClickListener(this, 13))
        click(R.id.settings_feedback, MenuClickListener(this, 18))
        click(R.id.settings_rate, MenuClickListener(this, 16))
        click(R.id.settings_share, MenuClickListener(this, 10))
        click(R.id.settings_more_apps, MenuClickListener(this, 17))
        click(R.id.settings_about, MenuClickListener(this, 4))
        click(R.id.settings_support, EditorClickListener(this, 23))
        click(R.id.tab_first, MainMenuClickListener(this, 5))
        click(R.id.tab_second, MenuClickListener(this, 1))
        click(R.id.tab_diamonds, MenuClickListener(this, 12))
        click(R.id.pro_buy, MenuClickListener(this, 20))
        click(R.id.pro_close, MenuClickListener(this, 21))
        click(R.id.pro_success_ok, EditorClickListener(this, 21))
        click(R.id.skin_hint_close, EditorClickListener(this, 13))
        click(R.id.color_picker_ok, EditorClickListener(this, 16))
        // The pixel editor's own colour comes from the picker too (position 2); keep and back step
        // its palette through the colours picked.
        click(R.id.editor_color) { presenter.pendingPosition = 2; showColorPicker(true) }
        val colorHistory = ArrayList<Any?>(binding.skinDetails.editorView.editor.colors)
        click(R.id.color_picker_keep, ColorHistoryClickListener(this, colorHistory, 0))
        click(R.id.color_picker_back, ColorHistoryClickListener(this, colorHistory, 1))
        click(R.id.loading_cancel, EditorClickListener(this, 18))
        click(R.id.onboarding_done, MainActivityClickListener(this, 8))
    }

    /** The layout of a screen by its VIEW_* name, or null for VIEW_NONE. */
    fun findViewGroup(viewName: String): ViewGroup? = when (viewName) {
        "VIEW_SKIN_GALLERY" -> binding.skinGallery.root
        "VIEW_SKIN_DETAILS" -> binding.skinDetails.root
        "VIEW_PACK_GALLERY" -> binding.packGallery
        "VIEW_PACK_DETAILS" -> binding.packDetails
        "VIEW_BACKGROUND_GALLERY" -> binding.backgroundGallery
        "VIEW_IMAGE_EDITOR_GALLERY" -> binding.imageEditorGallery.content
        "VIEW_IMAGE_EDITOR" -> binding.imageEditor.content
        "VIEW_PROFILE" -> binding.profile.root
        "VIEW_STORE" -> binding.store.root
        "VIEW_SUPPORT_PROJECT" -> binding.supportProject.root
        "VIEW_SETTINGS" -> binding.settings.content
        "VIEW_ABOUT" -> binding.about.content
        "VIEW_MORE_APPS" -> binding.moreApps.content
        "VIEW_PRO" -> binding.pro.root
        else -> null
    }

    /** A screen brought to front for its fade-in must not cover the bars. */
    fun onNavigate(viewName: String) {
        binding.toolbar.root.bringToFront()
        binding.navigationBar.bringToFront()
    }

    fun onViewChanged(viewName: String, keepBackground: Boolean) {
        findViewById<View>(R.id.toolbar_back).visibility =
            if (viewName == "VIEW_SKIN_GALLERY") View.INVISIBLE else View.VISIBLE
        binding.toolbar.root.visibility = if (viewName == "VIEW_PRO") View.GONE else View.VISIBLE
    }

    /** Puts the 3D preview into the skin details' container. */
    fun showPreview(surface: View) {
        if (surface.parent === binding.container) return
        (surface.parent as ViewGroup?)?.removeView(surface)
        binding.container.addView(surface)
    }

    fun hidePreview() = binding.container.removeAllViews()

    /** Full-screen 3D preview: the bars and panels go until back restores them. */
    fun showEmptyState() {
        binding.toolbar.root.visibility = View.GONE
        binding.navigationBar.visibility = View.GONE
        binding.skinDetails.exitFullscreen.visibility = View.VISIBLE
        binding.skinDetails.topPanel.visibility = View.GONE
        binding.skinDetails.bottomPanel.visibility = View.GONE
        binding.skinDetails.partsList.visibility = View.GONE
    }

    /** Skin details' state: 0 the 3D preview, 1 the parts editor, 2 the pixel editor. */
    fun setSkinMode(state: Int) {
        binding.editorLayout.root.visibility = if (state == 2) View.VISIBLE else View.GONE
        binding.skinDetails.partsList.visibility = if (state == 1) View.VISIBLE else View.GONE
        binding.skinDetails.bottomPanel.visibility = if (state == 1) View.VISIBLE else View.GONE
        if (state == 1) presenter.updatePartList()
    }

    private fun decode(data: ByteArray?): Bitmap? =
        if (data == null) null
        else BitmapFactory.decodeByteArray(data, 0, data.size, BitmapFactory.Options().apply { inMutable = true })

    /** Loads a skin into the pixel editor. */
    fun openEditor(data: ByteArray?, fromHistory: Boolean) {
        val editor = binding.skinDetails.editorView.editor
        editor.bitmap = decode(data)
        editor.showSkinMode()
        if (!fromHistory) editor.saveToHistory()
    }

    /** Shows a skin flat in the parts editor. */
    fun openPartsEditor(data: ByteArray?) {
        val bitmap = decode(data) ?: return
        binding.skinDetails.editorView.setBackground(BitmapDrawable(resources, bitmap))
    }

    fun closeImageEditor() = binding.imageEditor.editor.reset()

    fun onPartTypeChanged(type: SkinParameters.Type) {
        val tabs = intArrayOf(R.id.tab_skin, R.id.tab_eyes, R.id.tab_hair, R.id.tab_glasses, R.id.tab_hat, R.id.tab_jacket, R.id.tab_pants)
        for (i in tabs.indices) findViewById<View>(tabs[i]).isSelected = i == type.ordinal
    }

    fun showColorPicker(imageEditor: Boolean) {
        binding.colorPicker.colorPickerView.setInitialColor(if (imageEditor) binding.skinDetails.editorView.editor.color else -1)
        binding.colorPicker.root.visibility = View.VISIBLE
    }

    fun showDiamonds(count: Int) {
        binding.toolbar.text!!.text = count.toString()
    }

    fun refreshAds() {
        val prefs = AppPrefs.getInstance()
        binding.bannerArea.root.visibility = if (prefs.adsRemoved || prefs.proActive) View.GONE else View.VISIBLE
    }

    fun refreshAdapters(proActive: Boolean) {
        setProActive(proActive)
        presenter.toolAdapter.notifyDataSetChanged()
        binding.backgroundGallery.adapter?.notifyDataSetChanged()
    }

    fun setProActive(active: Boolean) {
        findViewById<View>(R.id.toolbar_pro).visibility = if (active) View.GONE else View.VISIBLE
        findViewById<View>(R.id.profile_pro).visibility = if (active) View.GONE else View.VISIBLE
        refreshAds()
    }

    /** The badge marks what can still be bought: pro, or the image-editor backgrounds. */
    fun updatePremiumBadge() {
        val bought = EditorPrefs.getInstance(this)
        binding.footer.badge.visibility =
            if (AppPrefs.getInstance().proActive || bought.backgroundsBoughtDiamonds || bought.backgroundsBoughtBilling) View.GONE
            else View.VISIBLE
    }

    fun refreshBackgroundPurchases() {
        binding.backgroundGallery.adapter?.notifyDataSetChanged()
    }

    /** Writes each known price next to the button that buys it. */
    fun showPrices(prices: HashMap<String, String>) {
        val buttons = mapOf(
            "donate_1_5_dollar" to R.id.donate_1_5, "donate_3_dollars" to R.id.donate_3,
            "donate_5_dollars" to R.id.donate_5, "donate_10_dollars" to R.id.donate_10,
            "donate_15_dollars" to R.id.donate_15, "donate_30_dollars" to R.id.donate_30,
            "donate_50_dollars" to R.id.donate_50, "donate_100_dollars" to R.id.donate_100,
            "image_editor_backgrounds" to R.id.store_backgrounds, "sub_unlimited_weekly" to R.id.pro_weekly,
            "sub_unlimited_yearly" to R.id.pro_yearly, "unlimited_one_time" to R.id.pro_one_time
        )
        for ((sku, id) in buttons) {
            val price = prices[sku] ?: continue
            val button = findViewById<TextView>(id)
            button.text = button.text.toString().substringBefore(" · ") + " · " + price
        }
    }

    fun onPackUnlocked(id: Int) {
        binding.packGallery.pack?.notifyDataSetChanged()
    }

    fun updateProfile() {
        findViewById<View>(R.id.profile_pro).visibility = if (AppPrefs.getInstance().proActive) View.GONE else View.VISIBLE
    }

    fun showMessage(messageId: Int) = showText(getString(messageId))

    fun showText(message: String) = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()

    fun resetLoading() {
        findViewById<TextView>(R.id.loading_text).setText(R.string.main_loading)
    }

    fun showLoadingMessage(message: String) {
        binding.loadingOverlay.message.text = message
    }

    fun hideLoadingOverlay() {
        binding.loadingOverlay.root.visibility = View.GONE
    }

    fun openBackgrounds(listener: ControllerRef) {
        val gallery = binding.backgroundGallery
        if (gallery.adapter == null) {
            gallery.adapter = BackgroundAdapter(this, listener)
            gallery.controller.list.adapter = gallery.adapter
        }
    }

    fun showBackground(bitmap: Bitmap?) {
        binding.root.background = if (bitmap == null) null else BitmapDrawable(resources, bitmap)
    }

    /** Mode 0 shows a random background, any other waits for the user's own picture. */
    fun setBackgroundMode(mode: Int) {
        if (mode != 0) showBackground(null)
        updatePlaceholderImages(mode)
    }

    fun setPreviewBitmap(bitmap: Bitmap?) = showBackground(bitmap)

    fun updatePlaceholderImages(mode: Int) {
        binding.backgroundGallery.adapter?.notifyItemChanged(0)
    }

    /** The more-apps entry shows only while some of the apps are not installed. */
    fun showMoreApps(
        currentView: String, hag: Boolean, avatarMaker: Boolean, skinMaster: Boolean,
        liveWallpaper: Boolean, cosmo: Boolean, skinMaker: Boolean, rifles: Boolean
    ) {
        val all = hag && avatarMaker && skinMaster && liveWallpaper && cosmo && skinMaker && rifles
        findViewById<View>(R.id.settings_more_apps).visibility = if (all) View.GONE else View.VISIBLE
    }

    override fun addToMoreApps(card: LinearLayout) = binding.moreApps.appsContainer.addView(card)

    override fun addGotDiamondsScreen(view: View) = binding.root.addView(view)

    fun selectTab(tab: Int) = presenter.selectTab(tab)

    fun setNotificationsToggle(enabled: Boolean) {
        binding.settings.notificationsToggle.isSelected = enabled
    }

    fun toggleGalleryEmptyState(hasItems: Boolean) {
        binding.imageEditorGallery.preview.root.visibility = if (hasItems) View.VISIBLE else View.GONE
    }

    fun resetEditorPanels() {
        binding.colorPicker.root.visibility = View.GONE
        binding.imageEditor.editor.cancelMode()
    }

    fun onRewardedAdFinished() = showDiamonds(AppPrefs.getInstance().diamonds)

    fun clearAnimations() {
        binding.overlayLayout.overlayContent.clearAnimation()
        binding.overlayLayout.overlayPanel.clearAnimation()
    }

    companion object {
        /** Request code of the notification permission asked for screen recording. */
        const val PERMISSION_REQUEST_CODE = 104
    }
}
