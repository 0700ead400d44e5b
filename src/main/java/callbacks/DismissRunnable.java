package callbacks;

import app.gallery.dialogs.DialogManager;

/** Kind 8: closes the dialog manager's dialog when it runs. */
public final class DismissRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DismissRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 8) ((DialogManager) target).dismissDialog();
    }
}
