package ru.quavilio.skin_pack_for_mcpe.model;

import java.util.EnumMap;

/**
 * The layers a skin is drawn from: for each part type its texture (PNG bytes of a 64x64 skin
 * map), its tint colour and whether it is drawn mirrored. The parts editor keeps copies of these
 * as its undo and redo states.
 */
public final class SkinParameters {

    public enum Type { SKIN, EYES, HAIR, GLASSES, HAT, JACKET, PANTS }

    public final EnumMap<Type, byte[]> textures = new EnumMap<>(Type.class);
    public final EnumMap<Type, Integer> colors = new EnumMap<>(Type.class);
    public final EnumMap<Type, Boolean> mirrored = new EnumMap<>(Type.class);

    public void setParameters(SkinParameters other) {
        textures.clear();
        colors.clear();
        mirrored.clear();
        textures.putAll(other.textures);
        colors.putAll(other.colors);
        mirrored.putAll(other.mirrored);
    }
}
