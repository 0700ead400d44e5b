package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import ru.quavilio.skin_pack_for_mcpe.customview.EditorGridImageView;

/**
 * Views of editor_view. The part buttons show the part previews and the side buttons the side
 * previews, so each of those views has two names here.
 */
public final class EditorBinding {
    public final AppCompatImageView panelToggleButton;
    public final AppCompatImageView gridToggleButton;
    public final AppCompatImageView extraButton1, extraButton2, undoButton, redoButton;
    public final AppCompatImageView skinModeButton, clothesModeButton;
    public final AppCompatImageView addModeButton, copyModeButton, moveModeButton, removeModeButton;
    public final AppCompatImageView paletteButton1, paletteButton2, paletteButton3, paletteButton4;
    public final LinearLayout toolsPanel;
    public final View buttonsEditor;
    public final EditorGridImageView gridImageView;
    public final AppCompatImageView colorButton1, colorButton2, colorButton3, colorButton4, colorButton5, colorButton6;
    public final AppCompatImageView headPreview, bodyPreview, rightArmPreview, leftArmPreview, rightLegPreview, leftLegPreview;
    public final AppCompatImageView defaultToolButton, toolButton0, toolButton1, toolButton3, toolButton4, toolButton5;
    public final AppCompatImageView leftPreview, rightPreview, frontPreview, backPreview, topPreview, bottomPreview;

    public EditorBinding(AppCompatImageView editSkin, AppCompatImageView gridToggle,
                         AppCompatImageView skinMode, AppCompatImageView clothesMode,
                         AppCompatImageView modeAdd, AppCompatImageView modeCopy, AppCompatImageView modeMove,
                         AppCompatImageView modeRemove, AppCompatImageView palette1, AppCompatImageView palette2,
                         AppCompatImageView palette3, AppCompatImageView palette4, LinearLayout tools, View buttonsEditor,
                         EditorGridImageView grid, AppCompatImageView undo, AppCompatImageView redo,
                         AppCompatImageView head, AppCompatImageView body, AppCompatImageView rightArm,
                         AppCompatImageView leftArm, AppCompatImageView rightLeg, AppCompatImageView leftLeg,
                         AppCompatImageView left, AppCompatImageView right, AppCompatImageView front,
                         AppCompatImageView back, AppCompatImageView top, AppCompatImageView bottom) {
        panelToggleButton = editSkin;
        gridToggleButton = gridToggle;
        extraButton1 = skinModeButton = skinMode;
        extraButton2 = clothesModeButton = clothesMode;
        undoButton = undo;
        redoButton = redo;
        addModeButton = modeAdd;
        copyModeButton = modeCopy;
        moveModeButton = modeMove;
        removeModeButton = modeRemove;
        paletteButton1 = palette1;
        paletteButton2 = palette2;
        paletteButton3 = palette3;
        paletteButton4 = palette4;
        toolsPanel = tools;
        this.buttonsEditor = buttonsEditor;
        gridImageView = grid;
        colorButton1 = headPreview = head;
        colorButton2 = bodyPreview = body;
        colorButton3 = rightArmPreview = rightArm;
        colorButton4 = leftArmPreview = leftArm;
        colorButton5 = rightLegPreview = rightLeg;
        colorButton6 = leftLegPreview = leftLeg;
        toolButton0 = leftPreview = left;
        toolButton1 = rightPreview = right;
        defaultToolButton = frontPreview = front;
        toolButton3 = backPreview = back;
        toolButton4 = topPreview = top;
        toolButton5 = bottomPreview = bottom;
    }
}
