/*
 * A FrameLayout holding the text styling controls. It inflates its layout, checks each required
 * child view, groups the color section views and the other views into binding objects, and wires
 * click listeners and a font list adapter. State that listeners read lives in public fields: tab
 * choice, typeface, colors and stroke flag. notifyChanged reports changes to the
 * TextSettingsListener when one is set. showSettings and showColors switch between the settings
 * scroll and the color section, populateColors rebuilds the palette grid from EditorPrefs, and
 * setFont moves the font highlight.
 */
package ru.quavilio.skin_pack_for_mcpe.image_editor.widget.text_settings_panel;

import binding.TextSettingsBinding;

import imaging.ImageUtils;

import adapter.SkinListAdapter;

import app.ads.MultiCallback;

import colorpanel.LinearLayoutBinding;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import textpanel.PanelClickListener;
import textpanel.TextSettingsListener;

import app.prefs.EditorPrefs;

import java.util.ArrayList;

import ru.quavilio.skin_pack_for_mcpe.image_editor.repository.FontManager;

import ru.quavilio.skin_pack_for_mcpe.R;

import androidx.viewbinding.ViewBindings;

import textpanel.ColorClickListener;

public class TextSettingsPanel extends FrameLayout {

  public final TextSettingsBinding binding;
  public final SkinListAdapter adapter;
  public static final int defaultValue = 0;
  public TextSettingsListener listener;
  /**
   * Which of the two color tabs is selected. The constructor and selectTab mirror it onto tabLeft
   * and tabRight, so exactly one tab shows as selected.
   */
  public boolean leftSelected = true;
  public Typeface typeface = Typeface.DEFAULT;
  /**
   * Default colors as ARGB ints: opaque white for the text and opaque black for the stroke.
   */
  public int textColor = 0xFFFFFFFF;
  public int strokeColor = 0xFF000000;
  public boolean strokeEnabled = true;

  public TextSettingsPanel(Context context, AttributeSet attrs) {
    super(context, attrs, -1);
    // Inflated unattached and then added, so root is the layout's top view, which is later cast to
    // FrameLayout for the binding.
    View root = LayoutInflater.from(getContext()).inflate(R.layout.image_editor_text_settings, this, false);
    addView(root);
    LinearLayout optionThree = (LinearLayout) ViewBindings.findChildViewById(root, R.id.text_option_three);
    // Every lookup below fails at once with the missing view's resource name, so a layout edit
    // that drops or renames an id shows up at construction.
    if (optionThree == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_option_three)));
    }
    AppCompatImageView optionFour =
        (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.text_option_four);
    if (optionFour == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_option_four)));
    }
    AppCompatImageView optionFive =
        (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.text_option_five);
    if (optionFive == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_option_five)));
    }
    LinearLayout optionOne = (LinearLayout) ViewBindings.findChildViewById(root, R.id.text_option_one);
    if (optionOne == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_option_one)));
    }
    LinearLayout optionTwo = (LinearLayout) ViewBindings.findChildViewById(root, R.id.text_option_two);
    if (optionTwo == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_option_two)));
    }
    NestedScrollView settingsScroll =
        (NestedScrollView) ViewBindings.findChildViewById(root, R.id.text_settings_scroll);
    if (settingsScroll == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_settings_scroll)));
    }
    View colorPanel = ViewBindings.findChildViewById(root, R.id.text_color_section);
    if (colorPanel == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_color_section)));
    }
    // Views of the included color panel report their missing ids through the panel's resources
    AppCompatImageView iconLeft =
        (AppCompatImageView) ViewBindings.findChildViewById(colorPanel, R.id.color_icon_left);
    if (iconLeft == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              .concat(colorPanel.getResources().getResourceName(R.id.color_icon_left)));
    }
    LinearLayout tabRight = (LinearLayout) ViewBindings.findChildViewById(colorPanel, R.id.color_tab_right);
    if (tabRight == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              .concat(colorPanel.getResources().getResourceName(R.id.color_tab_right)));
    }
    LinearLayout tabLeft = (LinearLayout) ViewBindings.findChildViewById(colorPanel, R.id.color_tab_left);
    if (tabLeft == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              .concat(colorPanel.getResources().getResourceName(R.id.color_tab_left)));
    }
    AppCompatImageView iconRight =
        (AppCompatImageView) ViewBindings.findChildViewById(colorPanel, R.id.color_icon_right);
    if (iconRight == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              .concat(colorPanel.getResources().getResourceName(R.id.color_icon_right)));
    }
    GridLayout colorPalette = (GridLayout) ViewBindings.findChildViewById(colorPanel, R.id.color_palette);
    if (colorPalette == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              .concat(colorPanel.getResources().getResourceName(R.id.color_palette)));
    }
    // The color panel root is cast to LinearLayout here, so the included layout's top view must be
    // one.
    LinearLayoutBinding colorSection =
        new LinearLayoutBinding(
            (LinearLayout) colorPanel, iconLeft, tabRight, tabLeft, iconRight, colorPalette, 4);
    RecyclerView fontList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.font_list);
    if (fontList == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.font_list)));
    }
    // The binding keeps the views as fields and later code reads them back with casts, so the
    // types passed here fix what those casts expect.
    this.binding =
        new TextSettingsBinding(
            (FrameLayout) root,
            optionThree,
            optionFour,
            optionFive,
            optionOne,
            optionTwo,
            settingsScroll,
            colorSection,
            fontList,
            2);

    // The adapter's callback is built with this panel; the adapter is attached to the font list
    // below.
    adapter = new SkinListAdapter(new MultiCallback(14, this));

    ((LinearLayout) binding.optionOne).setOnClickListener(new PanelClickListener(this, 0));
    ((LinearLayout) binding.optionTwo).setOnClickListener(new PanelClickListener(this, 1));
    ((LinearLayout) binding.optionThree).setOnClickListener(new PanelClickListener(this, 2));
    ((AppCompatImageView) binding.optionFour).setOnClickListener(new PanelClickListener(this, 3));
    ((LinearLayout) ((LinearLayoutBinding) binding.colorSection).tabLeft)
        .setOnClickListener(new PanelClickListener(this, 4));
    ((LinearLayout) ((LinearLayoutBinding) binding.colorSection).tabRight)
        .setOnClickListener(new PanelClickListener(this, 5));
    ((AppCompatImageView) ((LinearLayoutBinding) binding.colorSection).iconLeft)
        .setOnClickListener(new PanelClickListener(this, 6));
    ((AppCompatImageView) ((LinearLayoutBinding) binding.colorSection).iconRight)
        .setOnClickListener(new PanelClickListener(this, 7));
    ((AppCompatImageView) binding.optionFive).setOnClickListener(new PanelClickListener(this, 8));
    ((RecyclerView) binding.fontList).setAdapter(adapter);
    ((LinearLayout) ((LinearLayoutBinding) binding.colorSection).tabLeft).setSelected(leftSelected);
    ((LinearLayout) ((LinearLayoutBinding) binding.colorSection).tabRight)
        .setSelected(!leftSelected);
    // The palette is filled last, after the binding exists and the tabs are set, because
    // populateColors reaches the grid through binding.
    populateColors();
  }

  /**
   * Shows the settings scroll and hides the color section; showColors does the reverse.
   */
  public final void showSettings() {
    ((NestedScrollView) binding.settingsScroll).setVisibility(VISIBLE);
    ((LinearLayout) ((LinearLayoutBinding) binding.colorSection).rootView).setVisibility(GONE);
  }

  /**
   * Clears the palette grid and adds one swatch per color from EditorPrefs, so calling it again
   * after the palette changes replaces the swatches instead of duplicating them.
   */
  public final void populateColors() {
    ((GridLayout) ((LinearLayoutBinding) binding.colorSection).colorPalette).removeAllViews();
    // Iterates over a fresh copy of the preference list rather than the list itself.
    for (Integer colorInt :
        new ArrayList<Integer>(EditorPrefs.getInstance(getContext()).textColorPalette)) {
      View circle =
          LayoutInflater.from(getContext()).inflate(R.layout.item_palette_color, null, false);
      // Guards against a null inflate result before the cast; the item layout's top view must be
      // an AppCompatImageView.
      if (circle == null) {
        throw new NullPointerException("rootView");
      }
      var swatch = (AppCompatImageView) circle;
      // Each swatch image is a 32 by 32 bitmap filled entirely with the color, so 0xFFFF0000 gives
      // a solid red square.
      Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      canvas.drawColor(colorInt);

      swatch.setImageBitmap(bitmap);

      // Each swatch click passes its color int to a ColorClickListener together with this panel.
      swatch.setOnClickListener(new ColorClickListener(colorInt, 1, this));

      var size = ImageUtils.dp(44);
      // Both the row and column specs use FILL with weight 1, so swatches share spare grid space,
      // while width and height stay fixed at 44 dp.
      var params =
          new GridLayout.LayoutParams(
              GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f),
              GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f));
      params.width = size;
      params.height = size;

      var orientation = getContext().getResources().getConfiguration().orientation;

      // Portrait gets 4 dp side margins only; landscape adds 4 dp top and bottom margins as well.
      if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        params.leftMargin = ImageUtils.dp(4);
        params.rightMargin = ImageUtils.dp(4);
      } else {
        params.leftMargin = ImageUtils.dp(4);
        params.rightMargin = ImageUtils.dp(4);

        params.topMargin = ImageUtils.dp(4);
        params.bottomMargin = ImageUtils.dp(4);
      }

      swatch.setLayoutParams(params);
      ((GridLayout) ((LinearLayoutBinding) binding.colorSection).colorPalette).addView(swatch);
    }
  }

  /**
   * Switches from the settings scroll to the color section.
   */
  public final void showColors() {
    ((NestedScrollView) binding.settingsScroll).setVisibility(GONE);
    ((LinearLayout) ((LinearLayoutBinding) binding.colorSection).rootView).setVisibility(VISIBLE);
  }

  /**
   * Re-applies leftSelected to the two tabs; call it after changing that field so the highlight
   * matches.
   */
  public final void selectTab() {
    ((LinearLayout) ((LinearLayoutBinding) binding.colorSection).tabLeft).setSelected(leftSelected);
    ((LinearLayout) ((LinearLayoutBinding) binding.colorSection).tabRight).setSelected(!leftSelected);
  }

  /**
   * Makes the font at the given index of the font list the text font.
   */
  public final void setFont(int font) {
    // The typeface is resolved before notifyChanged runs, so onSettingsChanged already sees the
    // new font.
    typeface = FontManager.getInstance().getTypeface(getContext(), font);
    // displayType holds the adapter position of the highlighted font, and the old row gets an
    // ITEM_UNSELECT payload unless the stored value is -1. For example, moving from font 2 to font
    // 5 updates row 2 with unselect and row 5 with select.
    if (adapter.displayType != -1) adapter.notifyItemChanged(adapter.displayType, "ITEM_UNSELECT");
    adapter.displayType = font;
    adapter.notifyItemChanged(font, "ITEM_SELECT");
    notifyChanged();
  }

  /**
   * Reports the current panel to the listener; does nothing when no listener is set.
   */
  public final void notifyChanged() {
    if (listener != null) listener.onSettingsChanged(this);
  }

  public void setListener(TextSettingsListener listener) {
    this.listener = listener;
  }
}
