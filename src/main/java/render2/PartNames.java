package render2;

import java.util.HashMap;
import java.util.Map;

/**
 * The six boxes of the model by name, and their tables: size, centre offset from the pivot, pick
 * colour, the unit cube's faces, their texture coordinates and the overlay's growth.
 */
public final class PartNames {
    public static final String[] NAMES = {"SKIN_HEAD", "SKIN_BODY", "SKIN_ARM_L", "SKIN_ARM_R", "SKIN_LEG_L", "SKIN_LEG_R"};

    public static final Map<String, float[]> PART_1 = new HashMap<>();
    public static final Map<String, float[]> PART_2 = new HashMap<>();
    public static final Map<String, float[]> PART_3 = new HashMap<>();
    /** FRONT, LEFT, BACK, RIGHT, BOTTOM, TOP: four corners each. */
    public static final float[] PART_4 = {
            -.5f, -.5f, .5f, .5f, -.5f, .5f, .5f, .5f, .5f, -.5f, .5f, .5f,
            .5f, -.5f, .5f, .5f, -.5f, -.5f, .5f, .5f, -.5f, .5f, .5f, .5f,
            .5f, -.5f, -.5f, -.5f, -.5f, -.5f, -.5f, .5f, -.5f, .5f, .5f, -.5f,
            -.5f, -.5f, -.5f, -.5f, -.5f, .5f, -.5f, .5f, .5f, -.5f, .5f, -.5f,
            -.5f, -.5f, -.5f, .5f, -.5f, -.5f, .5f, -.5f, .5f, -.5f, -.5f, .5f,
            -.5f, .5f, .5f, .5f, .5f, .5f, .5f, .5f, -.5f, -.5f, .5f, -.5f};
    public static final float[] PART_5 = {0f, 1f, 1f, 1f, 1f, 0f, 0f, 0f};
    public static final Map<String, Float> PART_6 = new HashMap<>();

    static {
        float[][] sizes = {{1.6f, 1.6f, 1.6f}, {1.6f, 2.4f, .8f}, {.8f, 2.4f, .8f}, {.8f, 2.4f, .8f}, {.8f, 2.4f, .8f}, {.8f, 2.4f, .8f}};
        float[][] offsets = {{0f, .8f, 0f}, {0f, 0f, 0f}, {0f, -.8f, 0f}, {0f, -.8f, 0f}, {0f, -1.2f, 0f}, {0f, -1.2f, 0f}};
        float[][] colors = {{1f, 0f, 0f}, {0f, 1f, 0f}, {0f, 0f, 1f}, {1f, 1f, 0f}, {1f, 0f, 1f}, {0f, 1f, 1f}};
        for (int i = 0; i < NAMES.length; i++) {
            PART_1.put(NAMES[i], sizes[i]);
            PART_2.put(NAMES[i], offsets[i]);
            PART_3.put(NAMES[i], colors[i]);
            PART_6.put(NAMES[i], i == 0 ? 1.125f : 1.0625f);
        }
    }
}
