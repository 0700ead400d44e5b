package androidx.appcompat.app;

import android.view.View;

import app.presenter.SkinEditor;

/**
 * Kind 4: the pixel editor's grid click, fired when a stroke or a colour pick ends: the palette
 * shows the recent colours and the previews show the edited skin.
 */
public final class GridClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GridClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                SkinEditor editor = (SkinEditor) target;
                if (editor.view == null) return;
                editor.view.setColors(editor.colors);
                editor.updatePreview();
                break;
            }
            case 5: // the got-diamonds screen's close, ok and claim: it closes as back does
                ((app.presenter.MainPresenter) target).handleBack();
                break;
        }
    }
}
