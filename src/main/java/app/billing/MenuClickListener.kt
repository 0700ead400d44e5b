/*
 * Handles taps on MainActivity menu and paywall views, with the type given at construction picking
 * one branch of onClick. Branches read and write the AppPrefs singleton (display type, background
 * type, night mode, bought product ids) and presenter fields such as viewHost, currentView,
 * tabMode and proShowing; many guard on a non-null viewHost. The purchase branch maps the selected
 * tab to a product id, then either records it locally in debug mode, switches between weekly and
 * yearly subscriptions, or starts a plain purchase through the store manager. Other branches
 * toggle side-menu submenus through posted animation tasks, flip night mode, open store pages or a
 * feedback e-mail, and hand some presenter actions to adsManager.runAfterAd.
 */
package app.billing

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.opengl.GLES20
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import app.prefs.AppPrefs
import app.presenter.ActivityRunnable
import app.skin.util.isUnlimitedOneTime
import app.skin.util.isUnlimitedWeekly
import app.skin.util.isUnlimitedYearly
import app.skin.util.openMarketPage
import androidx.core.text.HtmlCompat
import com.google.android.play.core.assetpacks.AssetPackManagerImpl
import java.util.Locale
import ru.quavilio.skin_pack_for_mcpe.R
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity

// Click handler for MainActivity views; [type] selects the action.
class MenuClickListener(val activity: MainActivity, val type: Int) :
    View.OnClickListener {
    /**
     * Only type is read; v is unused. Types 0 and 25 differ only in the flag passed to
     * openBackgroundGallery, and any type below 0 or above 28 falls to the ad-gated else branch.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                activity.presenter.openBackgroundGallery(true)
                return
            }

            1 -> {
                val p = activity.presenter
                if (p.viewHost != null) {
                    p.selectTab(1)
                }
                return
            }

            2 -> {
                val p = activity.presenter
                // The chosen display type is saved before setEditMode applies it; type 3 does the
                // same with 1.
                AppPrefs.getInstance().saveInt(0, "PREF_SKIN_DISPLAY_TYPE")
                p.setEditMode(0)
                return
            }

            3 -> {
                val p = activity.presenter
                AppPrefs.getInstance().saveInt(1, "PREF_SKIN_DISPLAY_TYPE")
                p.setEditMode(1)
                return
            }

            4 -> {
                val p = activity.presenter
                if (p.viewHost != null && p.currentView != "VIEW_ABOUT") {
                    p.navigateToView("VIEW_ABOUT", false)
                }
                return
            }

            5 -> {
                // This branch toggles night mode. setDefaultNightMode recreates running AppCompat
                // activities, so the asset pack listener, the GL buffers and the ads manager are
                // dealt with before the mode changes.
                val p = activity.presenter
                (p.packManager as AssetPackManagerImpl).unregisterListener(p.assetPackListener)
                if (p.glRenderer != null) {
                    GLES20.glClear(
                        GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT or GLES20.GL_STENCIL_BUFFER_BIT
                    )
                }
                val ads = p.adsManager
                ads.destroy()
                val prefs = AppPrefs.getInstance().prefs
                // The preference defaults to false when never set. Example: a stored false is
                // saved as true and MODE_NIGHT_YES is applied; a stored true becomes false with
                // MODE_NIGHT_NO.
                val night = prefs.getBoolean("PREF_NIGHT_MODE", false)
                AppPrefs.getInstance().saveBoolean("PREF_NIGHT_MODE", !night)
                AppCompatDelegate.setDefaultNightMode(
                    if (!night) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
                )
                return
            }

            6 -> {
                activity.presenter.openProfile()
                return
            }

            7 -> {
                val p = activity.presenter
                val a = p.viewHost
                if (a != null) {
                    // Opens a package's store page through openMarketPage. Types 8, 9 and 16 do
                    // the same for other packages; type 16 passes activity directly, without a
                    // viewHost check.
                    openMarketPage(a as MainActivity, "ru.quavilio.avatarmaker")
                }
                return
            }

            8 -> {
                val p = activity.presenter
                val a = p.viewHost
                if (a != null) {
                    openMarketPage(a as MainActivity, "ru.quavilio.hag_mcbox")
                }
                return
            }

            9 -> {
                val p = activity.presenter
                val a = p.viewHost
                if (a != null) {
                    openMarketPage(
                        a as MainActivity,
                        "ru.quavilio.skin_master_for_mcpe"
                    )
                }
                return
            }

            10 ->
                activity.presenter.showShareAppDialog()

            11 -> {
                val view = activity.binding.sideMenu.firstSubmenu
                val l = view as LinearLayout
                // A visible submenu gets animation code 5 posted. A hidden one is first made
                // visible, then gets code 3. Type 13 does the same for the second submenu with
                // codes 4 and 7.
                if (l.visibility == View.VISIBLE) {
                    l.post(MainActivityAnimationTask(activity, 5))
                } else {
                    l.visibility = View.VISIBLE
                    l.post(MainActivityAnimationTask(activity, 3))
                }
            }

            12 -> {
                val p = activity.presenter
                if (p.viewHost != null) {
                    p.selectTab(2)
                }
                return
            }

            13 -> {
                val layout = activity.binding.sideMenu.secondSubmenu
                val l = layout as LinearLayout
                if (l.visibility == View.VISIBLE) {
                    l.post(MainActivityAnimationTask(activity, 4))
                } else {
                    l.visibility = View.VISIBLE
                    l.post(MainActivityAnimationTask(activity, 7))
                }
                return
            }

            14 -> {
                val p = activity.presenter
                // Acts only when the type actually changes. Switching to 0 drops the saved current
                // background and picks a random one, while a tap with the type already 0 does
                // nothing.
                val type = AppPrefs.getInstance().prefs.getInt(
                    "PREF_BACKGROUND_TYPE",
                    0
                )
                if (type != 0) {
                    AppPrefs.getInstance().removePref("PREF_CURRENT_BACKGROUND")
                    AppPrefs.getInstance().saveInt(0, "PREF_BACKGROUND_TYPE")
                    p.setRandomBackground()
                }
                return
            }

            15 -> {
                val p = activity.presenter
                val type = AppPrefs.getInstance().prefs.getInt(
                    "PREF_BACKGROUND_TYPE",
                    0
                )
                // Switching to type 1 clears the saved background, removes the preview bitmap and
                // refreshes placeholder images with 1; the two UI calls run only with a host.
                if (type != 1) {
                    AppPrefs.getInstance().removePref("PREF_CURRENT_BACKGROUND")
                    AppPrefs.getInstance().saveInt(1, "PREF_BACKGROUND_TYPE")
                    val a = p.viewHost
                    if (a != null) {
                        (a as MainActivity).setPreviewBitmap(null)
                        (p.viewHost as MainActivity).updatePlaceholderImages(1)
                    }
                }
                return
            }

            16 -> {
                openMarketPage(activity, "ru.quavilio.skin_pack_for_mcpe")
                return
            }

            17 -> {
                activity.presenter.openMoreApps()
                return
            }

            18 -> {
                // Builds a mailto SENDTO intent whose HTML body starts with blank lines for the
                // user's text. These are followed by the package name, device maker and model,
                // Android release and SDK level, app version and locale.
                val uri = Uri.fromParts("mailto", "support@mail.example", null)
                val body =
                    "<br><br><br><br><br><small>------------------------------------------------------------------------<br> App ID: ${activity.packageName}<br>Manufacturer: ${Build.MANUFACTURER} Model: ${Build.MODEL}<br>Android version: ${Build.VERSION.RELEASE} - ${Build.VERSION.SDK_INT}<br>App version: 1.0.64 - 64<br>Locale: ${Locale.getDefault()} - ${Locale.getDefault().displayLanguage}<br></small>"
                val intent = Intent(Intent.ACTION_SENDTO, uri).apply {
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "Skins Pack feedback")
                    putExtra(
                        Intent.EXTRA_TEXT, when {
                            // From API 24, HtmlCompat in legacy mode converts the markup; older
                            // versions use the single-argument Html.fromHtml.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY)

                            else -> Html.fromHtml(body)
                        }
                    )
                }
                // Launched through a chooser; if no app can take the intent, the
                // ActivityNotFoundException becomes a short toast.
                try {
                    activity.startActivity(
                        Intent.createChooser(intent, activity.getString(R.string.contact_with_us))
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        activity.applicationContext,
                        R.string.application_not_found,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }

            19 -> {
                activity.presenter.openProIfNeeded()
                return
            }

            20 -> {
                val p = activity.presenter
                if (p.viewHost != null) {
                    // With tabMode -1 the tap is ignored.
                    if (p.tabMode == -1) {
                        return
                    }

                    // Subscription tabs 0 and 1 are refused with a long toast when the one-time
                    // unlimited product is already owned; this check does not block the one-time
                    // tab.
                    if ((p.tabMode == 0 || p.tabMode == 1) && isUnlimitedOneTime()) {
                        Toast.makeText(
                            (p.viewHost as MainActivity).applicationContext,
                            R.string.unlimited_already_owned,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // 0 = weekly subscription, 1 = yearly subscription, other = one-time purchase
                        val sku: String = when (p.tabMode) {
                            0 ->
                                if (p.proShowing) {
                                    "pao_sub_unlimited_weekly"
                                } else {
                                    "ua_sub_unlimited_weekly"
                                }

                            // proShowing picks the pao_ family, otherwise ua_. For example,
                            // tabMode 1 with proShowing false gives ua_sub_unlimited_yearly.
                            1 ->
                                if (p.proShowing) {
                                    "pao_sub_unlimited_yearly"
                                } else {
                                    "ua_sub_unlimited_yearly"
                                }

                            else ->
                                if (p.proShowing) {
                                    "pao_unlimited_one_time"
                                } else {
                                    "ua_unlimited_one_time"
                                }
                        }
                        if (!TextUtils.isEmpty(sku) && p.viewHost != null) {
                            // In debug-purchase mode no store call is made. Switching between
                            // weekly and yearly first clears all bought ids, then the chosen id is
                            // added if absent and saved, and onProPurchased runs.
                            if (AppPrefs.getInstance().debugPurchases) {
                                if ((isUnlimitedWeekly() && p.tabMode == 1) ||
                                    (isUnlimitedYearly() && p.tabMode == 0)
                                ) {
                                    AppPrefs.getInstance().boughtSkus.clear()
                                    AppPrefs.getInstance().saveBoughtSkus()
                                }
                                if (!AppPrefs.getInstance().boughtSkus
                                        .contains(sku) && !TextUtils.isEmpty(
                                        sku
                                    )
                                ) {
                                    AppPrefs.getInstance().boughtSkus.add(sku)
                                    AppPrefs.getInstance().saveBoughtSkus()
                                }
                                p.onProPurchased()
                            } else if (isUnlimitedWeekly() && p.tabMode == 1) {
                                // Upgrade the owned weekly subscription to the matching yearly one
                                val mainActivity = p.viewHost as MainActivity
                                // Nothing launches when no product ids are recorded.
                                val boughtSkus = AppPrefs.getInstance().boughtSkus
                                if (!boughtSkus.isEmpty()) {
                                    var weeklySku: String? = "ua_sub_unlimited_weekly"
                                    var yearlySku: String? = "ua_sub_unlimited_yearly"
                                    // The target yearly id follows the family of the owned weekly
                                    // id, checked in the order plain sub_, pao_, then ua_; if none
                                    // of those weekly ids is owned, both become null and no switch
                                    // starts. Example: owning pao_sub_unlimited_weekly launches
                                    // with pao_sub_unlimited_yearly and pao_sub_unlimited_weekly.
                                    // The family comes from the owned id, not from proShowing.
                                    if (boughtSkus.contains("sub_unlimited_weekly")) {
                                        yearlySku = "sub_unlimited_yearly"
                                        weeklySku = "sub_unlimited_weekly"
                                    } else if (boughtSkus.contains("pao_sub_unlimited_weekly")) {
                                        weeklySku = "pao_sub_unlimited_weekly"
                                        yearlySku = "pao_sub_unlimited_yearly"
                                    } else if (!boughtSkus.contains("ua_sub_unlimited_weekly")) {
                                        weeklySku = null
                                        yearlySku = null
                                    }
                                    if (weeklySku != null) {
                                        // The yearly id is passed as the second argument and the
                                        // weekly id as the third.
                                        p.storeManager.launchSubscription(
                                            mainActivity, yearlySku!!,
                                            weeklySku
                                        )
                                    }
                                }
                            } else if (isUnlimitedYearly() && p.tabMode == 0) {
                                // Switch the owned yearly subscription to the matching weekly one
                                val mainActivity = p.viewHost as MainActivity
                                val boughtSkus = AppPrefs.getInstance().boughtSkus
                                if (!boughtSkus.isEmpty()) {
                                    var weeklySku: String? = "ua_sub_unlimited_weekly"
                                    var yearlySku: String? = "ua_sub_unlimited_yearly"
                                    // Mirrors the weekly case: the plain sub_ yearly id is checked
                                    // first, an owned ua_ yearly id keeps the ua_ defaults, then
                                    // pao_ is tried, and with none owned nothing launches. Here
                                    // the weekly id is the second argument and the yearly id the
                                    // third.
                                    if (boughtSkus.contains("sub_unlimited_yearly")) {
                                        yearlySku = "sub_unlimited_yearly"
                                        weeklySku = "sub_unlimited_weekly"
                                    } else if (!boughtSkus.contains("ua_sub_unlimited_yearly")) {
                                        if (boughtSkus.contains("pao_sub_unlimited_yearly")) {
                                            weeklySku = "pao_sub_unlimited_weekly"
                                            yearlySku = "pao_sub_unlimited_yearly"
                                        } else {
                                            weeklySku = null
                                            yearlySku = null
                                        }
                                    }
                                    if (yearlySku != null) {
                                        p.storeManager.launchSubscription(
                                            mainActivity, weeklySku!!,
                                            yearlySku
                                        )
                                    }
                                }
                            } else {
                                // Every remaining case, including the one-time tab, starts an
                                // ordinary purchase of the mapped id.
                                val a4 = p.viewHost as MainActivity
                                p.storeManager.launchPurchase(a4, sku)
                            }
                        }
                    }
                }
                return
            }

            21 -> {
                activity.presenter.handleBack()
                return
            }

            22 -> {
                activity.presenter.showRewardedDialog()
                return
            }

            23 -> {
                val p = activity.presenter
                val host = p.viewHost
                if (host != null) {
                    val hostActivity = host as MainActivity
                    // The animation code depends on proFromStart before it is flipped: true posts
                    // code 1, false posts code 2. The flag is then inverted, so the next tap takes
                    // the other path.
                    if (p.proFromStart) {
                        hostActivity.binding.topBar.topBarContent
                            .post(MainActivityAnimationTask(hostActivity, 1))
                    } else {
                        hostActivity.binding.topBar.topBarContent
                            .post(MainActivityAnimationTask(hostActivity, 2))
                    }
                    p.proFromStart = !p.proFromStart
                }
                return
            }

            24 -> {
                val view = activity.presenter
                if (view.viewHost != null) {
                    // skinChanged is set before the info dialog opens.
                    view.skinChanged = true
                    view.dialogFactory.showInfoDialog()
                }
                return
            }

            25 -> {
                activity.presenter.openBackgroundGallery(false)
                return
            }

            26 -> {
                val p = activity.presenter
                // This cast throws when viewHost is null or not a MainActivity, so the share
                // dialog opens only with a MainActivity host.
                p.viewHost as MainActivity
                p.dialogFactory.showShareDialog(false)
                return
            }

            27 -> {
                val p = activity.presenter
                if (p.viewHost != null) {
                    // openSkinDetails runs first. editorVisible, the empty state and the GL
                    // preview are set only if viewHost is still non-null after that call.
                    p.openSkinDetails()
                    val a = p.viewHost
                    if (a != null) {
                        p.editorVisible = true
                        (a as MainActivity).showEmptyState()
                        (p.viewHost as MainActivity).showPreview(p.glSurface)
                    }
                }
                return
            }

            28 -> {
                val p = activity.presenter
                // Hands ActivityRunnable code 0 to runAfterAd, unless the skin details view
                // already shows skinState 2 or the editor has no model. The else branch does the
                // same with code 4 and skinState 1.
                if (p.viewHost != null && (p.currentView != "VIEW_SKIN_DETAILS" || p.skinState != 2) && !p.skinEditor.hasNoModel()) {
                    val ads = p.adsManager
                    ads.runAfterAd(ActivityRunnable(p, 0))
                }
                return
            }

            else -> {
                val p = activity.presenter
                if (p.viewHost != null && (p.currentView != "VIEW_SKIN_DETAILS" || p.skinState != 1) && !p.skinEditor.hasNoModel()) {
                    val ads = p.adsManager
                    ads.runAfterAd(ActivityRunnable(p, 4))
                }
                return
            }
        }
    }
}
