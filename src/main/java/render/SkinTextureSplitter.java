package render;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/** Cuts the six faces of one box (base or overlay layer) out of a 64x64 skin map. */
public final class SkinTextureSplitter {

    /** Per part: base u, v, overlay u, v, then width, height, depth of the box in pixels. */
    private static final Map<String, int[]> BOXES = new HashMap<>();

    static {
        BOXES.put("SKIN_HEAD", new int[]{0, 0, 32, 0, 8, 8, 8});
        BOXES.put("SKIN_BODY", new int[]{16, 16, 16, 32, 8, 12, 4});
        BOXES.put("SKIN_ARM_L", new int[]{32, 48, 48, 48, 4, 12, 4});
        BOXES.put("SKIN_ARM_R", new int[]{40, 16, 40, 32, 4, 12, 4});
        BOXES.put("SKIN_LEG_L", new int[]{16, 48, 0, 48, 4, 12, 4});
        BOXES.put("SKIN_LEG_R", new int[]{0, 16, 0, 32, 4, 12, 4});
    }

    /** Side name (FRONT, BACK, LEFT, RIGHT, TOP, BOTTOM) to face; null for an unknown part or a map too small. */
    public static Map<String, Bitmap> split(Bitmap skin, String part, boolean overlay) {
        int[] box = BOXES.get(part);
        if (box == null || skin == null || skin.getWidth() < 64 || skin.getHeight() < 64) return null;
        int u = overlay ? box[2] : box[0];
        int v = overlay ? box[3] : box[1];
        int w = box[4], h = box[5], d = box[6];
        Map<String, Bitmap> faces = new HashMap<>();
        faces.put("TOP", Bitmap.createBitmap(skin, u + d, v, w, d));
        faces.put("BOTTOM", Bitmap.createBitmap(skin, u + d + w, v, w, d));
        faces.put("RIGHT", Bitmap.createBitmap(skin, u, v + d, d, h));
        faces.put("FRONT", Bitmap.createBitmap(skin, u + d, v + d, w, h));
        faces.put("LEFT", Bitmap.createBitmap(skin, u + d + w, v + d, d, h));
        faces.put("BACK", Bitmap.createBitmap(skin, u + 2 * d + w, v + d, w, h));
        return faces;
    }
}
