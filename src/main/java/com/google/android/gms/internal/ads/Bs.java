package com.google.android.gms.internal.ads;

import java.util.ArrayList;

import app.dispatch.RecyclerHolder;
import app.gallery.dialogs.ModelEditor;
import ru.quavilio.skin_pack_for_mcpe.model.SkinModel;
import ru.quavilio.skin_pack_for_mcpe.model.SkinParameters;

/**
 * The parts editor's history: d holds the undo states (the last one is current), e the redo
 * states. The callback's target is the ModelEditor whose model y() restores.
 */
public final class Bs {
    public final Object a;
    public Object c;
    public Object d = new ArrayList<SkinParameters>();
    public Object e = new ArrayList<SkinParameters>();

    public Bs(RecyclerHolder callback) {
        this.a = callback;
    }

    /** Puts the current state (the last undo entry) back into the model and shows it. */
    public void y() {
        ModelEditor editor = (ModelEditor) ((RecyclerHolder) a).target;
        SkinModel model = editor.model;
        ArrayList<SkinParameters> undo = (ArrayList<SkinParameters>) d;
        if (model == null || undo.isEmpty()) return;
        model.parameters.setParameters(undo.get(undo.size() - 1));
        editor.host.presenter.uploadSkinTextures(model.drawParts());
    }
}
