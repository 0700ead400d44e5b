package render2;

import java.util.HashMap;
import java.util.Map;

/**
 * The six boxes of the model by name, and their tables: size, centre offset from the pivot, pick
 * colour, the unit cube's faces, their texture coordinates and the overlay's growth.
 */
public final class PartNames {
    public static final String[] NAMES = {"SKIN_HEAD", "SKIN_BODY", "SKIN_ARM_L", "SKIN_ARM_R", "SKIN_LEG_L", "SKIN_LEG_R"};

    public static final Map<String, float[]> SIZES = new HashMap<>();
    public static final Map<String, float[]> OFFSETS = new HashMap<>();
    public static final Map<String, float[]> PICK_COLORS = new HashMap<>();
    /** FRONT, LEFT, BACK, RIGHT, BOTTOM, TOP: four corners each. */
    public static final float[] CUBE = {
            -.5f, -.5f, .5f, .5f, -.5f, .5f, .5f, .5f, .5f, -.5f, .5f, .5f,
            .5f, -.5f, .5f, .5f, -.5f, -.5f, .5f, .5f, -.5f, .5f, .5f, .5f,
            .5f, -.5f, -.5f, -.5f, -.5f, -.5f, -.5f, .5f, -.5f, .5f, .5f, -.5f,
            -.5f, -.5f, -.5f, -.5f, -.5f, .5f, -.5f, .5f, .5f, -.5f, .5f, -.5f,
            -.5f, -.5f, -.5f, .5f, -.5f, -.5f, .5f, -.5f, .5f, -.5f, -.5f, .5f,
            -.5f, .5f, .5f, .5f, .5f, .5f, .5f, .5f, -.5f, -.5f, .5f, -.5f};
    public static final float[] FACE_COORDS = {0f, 1f, 1f, 1f, 1f, 0f, 0f, 0f};
    public static final Map<String, Float> GROWTH = new HashMap<>();

    static {
        float[][] sizes = {{1.6f, 1.6f, 1.6f}, {1.6f, 2.4f, .8f}, {.8f, 2.4f, .8f}, {.8f, 2.4f, .8f}, {.8f, 2.4f, .8f}, {.8f, 2.4f, .8f}};
        float[][] offsets = {{0f, .8f, 0f}, {0f, 0f, 0f}, {0f, -.8f, 0f}, {0f, -.8f, 0f}, {0f, -1.2f, 0f}, {0f, -1.2f, 0f}};
        float[][] colors = {{1f, 0f, 0f}, {0f, 1f, 0f}, {0f, 0f, 1f}, {1f, 1f, 0f}, {1f, 0f, 1f}, {0f, 1f, 1f}};
        for (int i = 0; i < NAMES.length; i++) {
            SIZES.put(NAMES[i], sizes[i]);
            OFFSETS.put(NAMES[i], offsets[i]);
            PICK_COLORS.put(NAMES[i], colors[i]);
            GROWTH.put(NAMES[i], i == 0 ? 1.125f : 1.0625f);
        }
    }
}
