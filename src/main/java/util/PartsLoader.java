package util;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import ru.quavilio.skin_pack_for_mcpe.model.SkinParameters;
import ru.quavilio.skin_pack_for_mcpe.model.SkinPart;

/** Lists the part assets of one folder (part1..part7) as parts of the given type. */
public final class PartsLoader {

    public static void load(Context context, String folder, ArrayList<SkinPart> parts, SkinParameters.Type type) {
        try {
            String[] names = context.getAssets().list(folder);
            if (names == null) return;
            for (String name : names) {
                parts.add(new SkinPart(name, folder + "/" + name, type));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
