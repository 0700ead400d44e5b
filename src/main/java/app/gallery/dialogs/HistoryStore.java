package app.gallery.dialogs;

import java.util.ArrayList;

import ru.quavilio.skin_pack_for_mcpe.model.EditorHistory;

/** Undo and redo snapshots of the pixel editor; the last undo entry is the current state. */
public final class HistoryStore {
    private static HistoryStore instance;

    public final ArrayList<EditorHistory> undoStack = new ArrayList<>();
    public final ArrayList<EditorHistory> redoStack = new ArrayList<>();

    public static HistoryStore getInstance() {
        if (instance == null) {
            instance = new HistoryStore();
        }
        return instance;
    }
}
