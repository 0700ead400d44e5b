package ru.quavilio.skin_pack_for_mcpe.model;

/** One part asset of the parts editor: its file name, asset path and part type. */
public final class SkinPart {
    public final String name;
    private final String filepath;
    private final SkinParameters.Type type;

    public SkinPart(String name, String filepath, SkinParameters.Type type) {
        this.name = name;
        this.filepath = filepath;
        this.type = type;
    }

    public String filepath() {
        return filepath;
    }

    public SkinParameters.Type type() {
        return type;
    }
}
