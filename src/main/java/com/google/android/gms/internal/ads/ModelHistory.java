package com.google.android.gms.internal.ads;

import java.util.ArrayList;

import app.dispatch.RecyclerHolder;
import app.gallery.dialogs.ModelEditor;
import ru.quavilio.skin_pack_for_mcpe.model.SkinModel;
import ru.quavilio.skin_pack_for_mcpe.model.SkinParameters;

/**
 * The parts editor's history: d holds the undo states (the last one is current), e the redo
 * states. The callback's target is the ModelEditor whose model restoreCurrent() restores. The
 * debug dialog keeps its three switches in c, d and e.
 */
public final class ModelHistory {
    public final Object callback;
    public Object c;
    public Object d = new ArrayList<SkinParameters>();
    public Object e = new ArrayList<SkinParameters>();

    public ModelHistory(RecyclerHolder callback) {
        this.callback = callback;
    }

    /** Puts the current state (the last undo entry) back into the model and shows it. */
    public void restoreCurrent() {
        ModelEditor editor = (ModelEditor) ((RecyclerHolder) callback).target;
        SkinModel model = editor.model;
        ArrayList<SkinParameters> undo = (ArrayList<SkinParameters>) d;
        if (model == null || undo.isEmpty()) return;
        model.parameters.setParameters(undo.get(undo.size() - 1));
        editor.host.presenter.uploadSkinTextures(model.drawParts());
    }
}
