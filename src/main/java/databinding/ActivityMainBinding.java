package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.github.japskiddin.colorpickerview.ColorPickerView;

import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.customview.BackgroundGallery;
import ru.quavilio.skin_pack_for_mcpe.customview.EditorView;
import ru.quavilio.skin_pack_for_mcpe.customview.PackDetails;
import ru.quavilio.skin_pack_for_mcpe.customview.PackGallery;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.ImageEditorSettings;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;

/**
 * View binding of R.layout.activity_main, written as the generator writes one: each group is the
 * binding of one screen or overlay.
 */
public final class ActivityMainBinding implements ViewBinding {

    public final FrameLayout root;
    public final FrameLayout container;
    public final Screen skinGallery;
    public final SkinDetails skinDetails;
    public final EditorLayout editorLayout;
    public final TopBar topBar;
    public final PackGallery packGallery;
    public final PackDetails packDetails;
    public final BackgroundGallery backgroundGallery;
    public final ImageEditorGallery imageEditorGallery;
    public final ImageEditorScreen imageEditor;
    public final EditorPanel editorPanel;
    public final Profile profile;
    public final Screen store;
    public final Screen supportProject;
    public final Settings settings;
    public final SideMenu sideMenu;
    public final Content about;
    public final MoreApps moreApps;
    public final Pro pro;
    public final Screen toolbar;
    public final LinearLayout navigationBar;
    public final BannerArea bannerArea;
    public final OverlayLayout overlayLayout;
    public final Footer footer;
    public final View dimView;
    public final View overlay;
    public final TextView debugLogView;
    public final Screen skinHint;
    public final ColorPicker colorPicker;
    public final Content proSuccess;
    public final Screen loading;
    public final LoadingOverlay loadingOverlay;
    public final Onboarding onboarding;
    public final Screen startup;

    private ActivityMainBinding(FrameLayout root) {
        this.root = root;
        container = find(root, R.id.container);
        skinGallery = new Screen(find(root, R.id.skin_gallery));
        skinGallery.list = find(root, R.id.skin_list);
        skinDetails = new SkinDetails(root);
        editorLayout = new EditorLayout(root);
        topBar = new TopBar(root);
        packGallery = find(root, R.id.pack_gallery);
        packDetails = find(root, R.id.pack_details);
        backgroundGallery = find(root, R.id.background_gallery);
        imageEditorGallery = new ImageEditorGallery(root);
        imageEditor = new ImageEditorScreen(root);
        editorPanel = new EditorPanel(root);
        profile = new Profile(root);
        store = new Screen(find(root, R.id.store));
        supportProject = new Screen(find(root, R.id.support_project));
        settings = new Settings(root);
        sideMenu = new SideMenu(root);
        about = new Content(find(root, R.id.about));
        moreApps = new MoreApps(root);
        pro = new Pro(root);
        toolbar = new Screen(find(root, R.id.toolbar));
        toolbar.text = find(root, R.id.toolbar_diamonds);
        navigationBar = find(root, R.id.navigation_bar);
        bannerArea = new BannerArea(root);
        overlayLayout = new OverlayLayout(root);
        footer = new Footer(root);
        dimView = find(root, R.id.dim_view);
        overlay = find(root, R.id.overlay);
        debugLogView = find(root, R.id.debug_log_view);
        skinHint = new Screen(find(root, R.id.skin_hint));
        colorPicker = new ColorPicker(root);
        proSuccess = new Content(find(root, R.id.pro_success));
        loading = new Screen(find(root, R.id.loading));
        loadingOverlay = new LoadingOverlay(root);
        onboarding = new Onboarding(root);
        startup = new Screen(find(root, R.id.startup));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding((FrameLayout) root);
    }

    /** The view with this id under root; a missing one fails with its name, as generated code does. */
    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** A screen or overlay that the code only shows and hides. */
    public static final class Screen {
        public final ViewGroup root;
        public RecyclerView list;
        public TextView text;

        Screen(ViewGroup root) {
            this.root = root;
        }
    }

    public static final class Content {
        public final ViewGroup content;

        Content(ViewGroup content) {
            this.content = content;
        }
    }

    public static final class SkinDetails {
        public final LinearLayout root;
        public final LinearLayout topPanel;
        public final LinearLayout bottomPanel;
        public final AppCompatImageView toggleFirst;
        public final AppCompatImageView toggleSecond;
        public final AppCompatImageView exitFullscreen;
        public final RecyclerView partsList;
        public final EditorView editorView;

        SkinDetails(View root) {
            this.root = find(root, R.id.skin_details);
            topPanel = find(root, R.id.top_panel);
            bottomPanel = find(root, R.id.bottom_panel);
            toggleFirst = find(root, R.id.toggle_first);
            toggleSecond = find(root, R.id.toggle_second);
            exitFullscreen = find(root, R.id.exit_fullscreen);
            partsList = find(root, R.id.parts_list);
            editorView = find(root, R.id.editor_view);
        }
    }

    /** The pixel editor's panel inside skin details. */
    public static final class EditorLayout {
        public final RelativeLayout root;
        public final ImageView expandIcon;
        public final LinearLayout editorToolbar;
        public final FrameLayout editorBody;
        public final LinearLayout editorFooter;
        public final View hiddenBlock;
        public final View shownBlock;
        public final View scaleTarget;
        public final EditorView editorView;

        EditorLayout(View root) {
            this.root = find(root, R.id.editor_layout);
            expandIcon = find(root, R.id.expand_icon);
            editorToolbar = find(root, R.id.editor_toolbar);
            editorBody = find(root, R.id.editor_body);
            editorFooter = find(root, R.id.editor_footer);
            hiddenBlock = find(root, R.id.hidden_block);
            shownBlock = find(root, R.id.shown_block);
            scaleTarget = find(root, R.id.scale_target);
            editorView = find(root, R.id.editor_view);
        }
    }

    public static final class TopBar {
        public final LinearLayout topBarContent;

        TopBar(View root) {
            topBarContent = find(root, R.id.top_bar_content);
        }
    }

    public static final class ImageEditorGallery {
        public final FrameLayout content;
        public final Preview preview;

        ImageEditorGallery(View root) {
            content = find(root, R.id.image_editor_gallery);
            preview = new Preview(root);
        }
    }

    public static final class Preview {
        public final FrameLayout root;
        public final AppCompatImageView image;
        public final CircularProgressIndicator progress;

        Preview(View root) {
            this.root = find(root, R.id.preview);
            image = find(root, R.id.preview_image);
            progress = find(root, R.id.preview_progress);
        }
    }

    public static final class ImageEditorScreen {
        public final LinearLayout content;
        public final ImageEditor editor;

        ImageEditorScreen(View root) {
            content = find(root, R.id.image_editor);
            editor = find(root, R.id.image_editor_view);
        }
    }

    public static final class EditorPanel {
        public final ImageEditorSettings settings;

        EditorPanel(View root) {
            settings = find(root, R.id.image_editor_settings);
        }
    }

    public static final class Profile {
        public final LinearLayout root;
        public final RecyclerView skinsList;
        public final TextView emptyView;

        Profile(View root) {
            this.root = find(root, R.id.profile);
            skinsList = find(root, R.id.profile_skins);
            emptyView = find(root, R.id.profile_empty);
        }
    }

    public static final class Settings {
        public final ScrollView content;
        public final ImageView checkFirst;
        public final ImageView checkSecond;
        public final ImageView notificationsToggle;

        Settings(View root) {
            content = find(root, R.id.settings);
            checkFirst = find(root, R.id.check_first);
            checkSecond = find(root, R.id.check_second);
            notificationsToggle = find(root, R.id.notifications_toggle);
        }
    }

    /** The settings submenus: the first is the body panel, the second the header panel. */
    public static final class SideMenu {
        public final LinearLayout firstSubmenu;
        public final LinearLayout secondSubmenu;
        public final LinearLayout leftPanel;
        public final LinearLayout rightPanel;
        public final View topBar;
        public final LinearLayout tabBar;
        public final LinearLayout tabBarExtra;

        SideMenu(View root) {
            firstSubmenu = find(root, R.id.first_submenu);
            secondSubmenu = find(root, R.id.second_submenu);
            leftPanel = find(root, R.id.left_panel);
            rightPanel = find(root, R.id.right_panel);
            topBar = find(root, R.id.panel_top_bar);
            tabBar = find(root, R.id.tab_bar);
            tabBarExtra = find(root, R.id.tab_bar_extra);
        }
    }

    public static final class MoreApps {
        public final ScrollView content;
        public final LinearLayout appsContainer;

        MoreApps(View root) {
            content = find(root, R.id.more_apps);
            appsContainer = find(root, R.id.apps_container);
        }
    }

    public static final class Pro {
        public final LinearLayout root;
        public final LinearLayout tabFirst;
        public final LinearLayout tabSecond;
        public final LinearLayout tabDiamonds;
        public final TextView priceText;

        Pro(View root) {
            this.root = find(root, R.id.pro);
            tabFirst = find(root, R.id.tab_first);
            tabSecond = find(root, R.id.tab_second);
            tabDiamonds = find(root, R.id.tab_diamonds);
            priceText = find(root, R.id.price_text);
        }
    }

    public static final class BannerArea {
        public final FrameLayout root;
        public final FrameLayout bannerView;

        BannerArea(View root) {
            this.root = find(root, R.id.banner_area);
            bannerView = find(root, R.id.banner_view);
        }
    }

    /** The reward panel over the gallery; rewardPanel and bonusPanel are this group too. */
    public static final class OverlayLayout {
        public final FrameLayout root;
        public final LinearLayout overlayContent;
        public final View overlayHide;
        public final View overlayShow;
        public final LinearLayout overlayPanel;
        public final View overlayHint;
        public final TextView button;
        public final LinearLayout container;
        public final ImageView image;

        OverlayLayout(View root) {
            this.root = find(root, R.id.overlay_layout);
            overlayContent = find(root, R.id.overlay_content);
            overlayHide = find(root, R.id.overlay_hide);
            overlayShow = find(root, R.id.overlay_show);
            overlayPanel = find(root, R.id.overlay_panel);
            overlayHint = find(root, R.id.overlay_hint);
            button = find(root, R.id.reward_button);
            container = find(root, R.id.bonus_container);
            image = find(root, R.id.bonus_image);
        }
    }

    public static final class Footer {
        public final View badge;

        Footer(View root) {
            badge = find(root, R.id.footer_badge);
        }
    }

    public static final class ColorPicker {
        public final ConstraintLayout root;
        public final ColorPickerView colorPickerView;

        ColorPicker(View root) {
            this.root = find(root, R.id.color_picker);
            colorPickerView = find(root, R.id.color_picker_view);
        }
    }

    public static final class LoadingOverlay {
        public final ConstraintLayout root;
        public final TextView message;

        LoadingOverlay(View root) {
            this.root = find(root, R.id.loading_overlay);
            message = find(root, R.id.loading_message);
        }
    }

    /** The onboarding pager and its five page dots. */
    public static final class Onboarding {
        public final LinearLayout root;
        public final ViewPager pager;
        public final AppCompatImageView tabIcon1;
        public final AppCompatImageView tabIcon2;
        public final AppCompatImageView tabIcon3;
        public final AppCompatImageView tabIcon4;
        public final AppCompatImageView tabIcon5;

        Onboarding(View root) {
            this.root = find(root, R.id.onboarding);
            pager = find(root, R.id.pager);
            tabIcon1 = find(root, R.id.tab_icon1);
            tabIcon2 = find(root, R.id.tab_icon2);
            tabIcon3 = find(root, R.id.tab_icon3);
            tabIcon4 = find(root, R.id.tab_icon4);
            tabIcon5 = find(root, R.id.tab_icon5);
        }
    }
}
