package manager;

import android.content.Context;

import app.presenter.EditorListener;

/**
 * Reads the saved skins into SkinRepository. When that is done before a listener is attached,
 * pending stays set so the listener can be fired once it is attached.
 */
public final class SkinSaver {

    public EditorListener listener;
    public boolean pending;

    public SkinSaver(Context context) {
        SkinRepository.getInstance().load(context);
        pending = true;
    }
}
