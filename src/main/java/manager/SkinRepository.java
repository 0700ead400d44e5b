package manager;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.internal.play_billing.SkinFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/** The names ("<id>.png") of the skins saved in the gallery, oldest first. */
public final class SkinRepository {

    private static SkinRepository instance;

    public final ArrayList<String> skins = new ArrayList<>();

    public static SkinRepository getInstance() {
        if (instance == null) {
            instance = new SkinRepository();
        }
        return instance;
    }

    /** Saved skins have gallery ids from 0 up; any other id names no file of the gallery. */
    public static boolean isDefaultSkin(long id) {
        return id < 0;
    }

    /** Reads the saved skins' names; the current skin's temp map (id -1) is not a gallery skin. */
    public void load(Context context) {
        skins.clear();
        ArrayList<Long> ids = new ArrayList<>();
        String[] names = SkinFiles.skinDir(context).list();
        if (names != null) {
            for (String name : names) {
                if (!name.endsWith(".png")) continue;
                try {
                    long id = Long.parseLong(name.substring(0, name.length() - 4));
                    if (id >= 0) ids.add(id);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        Collections.sort(ids);
        for (long id : ids) {
            skins.add(id + ".png");
        }
    }

    public void saveSkin(Context context, long id, Bitmap bitmap) {
        if (SkinFiles.saveSkin(context, id, bitmap) && !skins.contains(id + ".png")) {
            skins.add(id + ".png");
        }
    }
}
