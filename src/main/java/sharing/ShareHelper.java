package sharing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** Sharing helpers: a file's content uri and opening a link in its app. */
public final class ShareHelper {
    private ShareHelper() {
    }

    /** The content uri the app's file provider gives the file at this path, or null. */
    public static Uri getShareUri(Context context, String path) {
        try {
            return FileProvider.getUriForFile(context, "ru.quavilio.skin_pack_for_mcpe.fileprovider", new File(path));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Opens the link in the given app when it is installed, otherwise in any app that takes it. */
    public static void openInApp(Context context, String appPackage, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(appPackage);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(intent.setPackage(null));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
