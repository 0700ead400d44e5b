package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import ru.quavilio.skin_pack_for_mcpe.customview.EditorGridImageView;

/**
 * Views of editor_view. The part buttons show the part previews and the side buttons the side
 * previews.
 */
public final class EditorBinding {
    public final AppCompatImageView panelToggleButton;
    public final AppCompatImageView gridToggleButton;
    public final AppCompatImageView undoButton, redoButton;
    public final AppCompatImageView skinModeButton, clothesModeButton;
    public final AppCompatImageView addModeButton, copyModeButton, moveModeButton, removeModeButton;
    public final AppCompatImageView paletteButton1, paletteButton2, paletteButton3, paletteButton4;
    public final LinearLayout toolsPanel;
    public final View buttonsEditor;
    public final EditorGridImageView gridImageView;
    public final AppCompatImageView headPreview, bodyPreview, rightArmPreview, leftArmPreview, rightLegPreview, leftLegPreview;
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
        skinModeButton = skinMode;
        clothesModeButton = clothesMode;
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
        headPreview = head;
        bodyPreview = body;
        rightArmPreview = rightArm;
        leftArmPreview = leftArm;
        rightLegPreview = rightLeg;
        leftLegPreview = leftLeg;
        leftPreview = left;
        rightPreview = right;
        frontPreview = front;
        backPreview = back;
        topPreview = top;
        bottomPreview = bottom;
    }
}
