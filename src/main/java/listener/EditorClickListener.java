package listener;

import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;

import app.gallery.dialogs.HistoryStore;
import app.presenter.SkinEditor;
import ru.quavilio.skin_pack_for_mcpe.customview.EditorGridImageView;
import ru.quavilio.skin_pack_for_mcpe.customview.EditorView;
import ru.quavilio.skin_pack_for_mcpe.model.EditorHistory;

/** The pixel editor's buttons; kind names the button as EditorView wires them. */
public final class EditorClickListener implements View.OnClickListener {
    public final EditorView view;
    public final int kind;

    public EditorClickListener(EditorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        SkinEditor editor = view.editor;
        switch (kind) {
            case 0: view.setPanelExpanded(!view.binding.panelToggleButton.isSelected()); break;
            case 2: useTool(10, editor.sideListener2); break;
            case 9: useTool(11, editor.sideListener); break;
            case 10: useTool(12, null); break;
            case 12: useTool(13, editor.partListener); break;
            case 13: case 14: case 15: case 16: editor.selectColor(kind - 13); break;
            case 17: {
                EditorGridImageView grid = view.binding.gridImageView;
                grid.gridColor = grid.gridColor == 0 ? -1 : 0;
                grid.invalidate();
                break;
            }
            case 18: editor.setPart(0); break;
            case 11: editor.setPart(1); break;
            case 19: editor.setPart(2); break;
            case 21: editor.setPart(3); break;
            case 20: editor.setPart(4); break;
            case 22: editor.setPart(5); break;
            case 25: editor.setSide(0); break;
            case 1: editor.setSide(1); break;
            case 23: editor.setSide(2); break;
            case 24: editor.setSide(3); break;
            case 3: editor.setSide(4); break;
            case 4: editor.setSide(5); break;
            case 5: editor.showSkinMode(); break;
            case 6: showClothesMode(editor); break;
            case 7: {
                ArrayList<EditorHistory> undo = HistoryStore.getInstance().undoStack;
                // The first snapshot is the state the editor opened with and stays.
                if (undo.size() > 1) {
                    HistoryStore.getInstance().redoStack.add(undo.remove(undo.size() - 1));
                    editor.restoreFromHistory(undo.get(undo.size() - 1));
                    editor.dirty = true;
                }
                break;
            }
            case 8: {
                ArrayList<EditorHistory> redo = HistoryStore.getInstance().redoStack;
                if (!redo.isEmpty()) {
                    EditorHistory state = redo.remove(redo.size() - 1);
                    HistoryStore.getInstance().undoStack.add(state);
                    editor.restoreFromHistory(state);
                    editor.dirty = true;
                }
                break;
            }
        }
    }

    /** Mode 10 paints, 11 picks a colour, 13 erases, 12 leaves the grid untouched. */
    private void useTool(int mode, View.OnTouchListener tool) {
        view.setMode(mode);
        view.setImageTouchListener(tool);
        view.setImageClickListener(view.editor.colorListener);
    }

    private static void showClothesMode(SkinEditor editor) {
        if (editor.bitmap == null || editor.view == null) return;
        EditorView ev = (EditorView) editor.view;
        editor.clothesMode = true;
        ev.binding.skinModeButton.setSelected(false);
        ev.binding.clothesModeButton.setSelected(true);
        editor.view.setImageViewColor(Color.RED);
        ev.refreshGrid();
        editor.updatePreview();
    }
}
