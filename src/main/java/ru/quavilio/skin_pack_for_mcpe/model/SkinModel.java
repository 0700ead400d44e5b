package ru.quavilio.skin_pack_for_mcpe.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.Map;

import app.skin.util.SkinUtilsKt;
import app.util.SkinConverter;

/**
 * A skin as its id and its layers (SkinParameters). The TEMP map is drawn from the layers: the
 * base skin first, then each part type over it, tinted and mirrored as set. The DEFAULT map is
 * the skin as it was loaded or last saved; the model has changes until TEMP is saved into it.
 */
public final class SkinModel {

    public enum MapType { DEFAULT, TEMP }

    /** Right-limb and left-limb regions of the 64x64 map that a mirrored layer swaps: x, y, x, y. */
    private static final int[][] LIMB_PAIRS = {
            {0, 16, 16, 48}, {40, 16, 32, 48}, {0, 32, 0, 48}, {40, 32, 48, 48}};

    private long id;
    public final SkinParameters parameters = new SkinParameters();
    private byte[] defaultMap;
    private boolean changed;

    public SkinModel(long id) {
        this(id, null);
    }

    public SkinModel(long id, byte[] data) {
        this.id = id;
        if (data != null) {
            parameters.textures.put(SkinParameters.Type.SKIN, data);
        }
        defaultMap = data;
    }

    public static SkinModel copy(SkinModel model) {
        SkinModel copy = new SkinModel(model.id);
        copy.parameters.setParameters(model.parameters);
        copy.defaultMap = model.defaultMap;
        copy.changed = model.changed;
        return copy;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Bitmap getMap(MapType type) {
        if (type == MapType.TEMP) return drawParts();
        return defaultMap == null ? null : BitmapFactory.decodeByteArray(defaultMap, 0, defaultMap.length);
    }

    public byte[] getMapArray(MapType type) {
        return type == MapType.TEMP ? SkinUtilsKt.toPngBytes(drawParts()) : defaultMap;
    }

    /** The current skin becomes the saved one. */
    public void saveTempMapToDefault() {
        defaultMap = getMapArray(MapType.TEMP);
        changed = false;
    }

    /** Drops every layer, so the next layer applied replaces the whole skin. */
    public void reset() {
        parameters.setParameters(new SkinParameters());
        changed = true;
    }

    public boolean hasChanges() {
        return changed;
    }

    public void setPart(SkinParameters.Type type, byte[] texture, boolean mirrored) {
        parameters.textures.put(type, texture);
        parameters.mirrored.put(type, mirrored);
        changed = true;
    }

    public void setColor(SkinParameters.Type type, int color, boolean mirrored) {
        parameters.colors.put(type, color);
        parameters.mirrored.put(type, mirrored);
        changed = true;
    }

    public Bitmap drawParts() {
        Bitmap result = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        for (Map.Entry<SkinParameters.Type, byte[]> entry : parameters.textures.entrySet()) {
            byte[] bytes = entry.getValue();
            Bitmap layer = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (layer == null) continue;
            // A layer larger than a skin map is handed on as it is, for the size check to refuse.
            if (layer.getWidth() > 64 || layer.getHeight() > 64) return layer;
            if (layer.getWidth() == 64 && layer.getHeight() == 32) {
                layer = SkinConverter.convertLegacySkin(layer);
            }
            if (Boolean.TRUE.equals(parameters.mirrored.get(entry.getKey()))) {
                layer = mirror(layer);
            }
            Paint paint = new Paint();
            Integer color = parameters.colors.get(entry.getKey());
            if (color != null) {
                paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            }
            canvas.drawBitmap(layer, 0f, 0f, paint);
        }
        return result;
    }

    private static Bitmap mirror(Bitmap layer) {
        Bitmap result = layer.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint clear = new Paint();
        clear.setXfermode(new android.graphics.PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        for (int[] pair : LIMB_PAIRS) {
            Bitmap first = SkinConverter.flipHorizontally(Bitmap.createBitmap(layer, pair[0], pair[1], 16, 16));
            Bitmap second = SkinConverter.flipHorizontally(Bitmap.createBitmap(layer, pair[2], pair[3], 16, 16));
            canvas.drawRect(pair[0], pair[1], pair[0] + 16, pair[1] + 16, clear);
            canvas.drawRect(pair[2], pair[3], pair[2] + 16, pair[3] + 16, clear);
            canvas.drawBitmap(second, pair[0], pair[1], null);
            canvas.drawBitmap(first, pair[2], pair[3], null);
        }
        return result;
    }
}
