/*
 * Click listener keyed by kind. Kind 0 reads MainActivity.PERMISSION_REQUEST_CODE and kind 1 reads
 * ScreenHost.REQUEST_CODE into a local before returning; other kinds return at once.
 */
package app.billing;

import app.screen.ScreenHost;

import android.view.View;

import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

public final class PlaceholderClickListener implements View.OnClickListener {

    public final int kind;

    public PlaceholderClickListener(int kind) {
        this.kind = kind;
    }

    private final void noOpClick(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int requestCode = MainActivity.PERMISSION_REQUEST_CODE;
                return;
            case 1:
                int hostCode = ScreenHost.REQUEST_CODE;
                return;
            default:
                return;
        }
    }
}
