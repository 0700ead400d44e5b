package app.presenter;

import adapter.SkinListAdapter;

/** Told when the saved skins have been read: the gallery list shows them. */
public final class EditorListener {
    public final MainPresenter presenter;

    public EditorListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public void onReady() {
        // The first call comes while the presenter is still being built, before its list exists.
        SkinListAdapter adapter = presenter.toolAdapter;
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
