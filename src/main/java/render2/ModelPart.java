package render2;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import geometry.Quaternion;

/**
 * One box of the model: its six base faces and six overlay faces (FRONT, LEFT, BACK, RIGHT, BOTTOM,
 * TOP), drawn textured, or in its pick colour for picking.
 */
public final class ModelPart {
    public String name;
    public final int partIndex;
    public Quaternion rotation = new Quaternion();
    public Quaternion targetRotation;
    public boolean picking;
    public Bitmap[] faces = new Bitmap[6];
    public Bitmap[] overlayFaces = new Bitmap[6];

    private final float[] size;
    private final float[] offset;
    private final float[] pickColor;
    private final float grow;
    private final FloatBuffer vertices;
    private final FloatBuffer texCoords;
    private final int[] textures = new int[12];
    private final Bitmap[] uploaded = new Bitmap[12];

    public ModelPart(Map<String, float[]> sizes, Map<String, float[]> offsets, Map<String, float[]> colors,
                     float[] cube, float[] faceCoords, Map<String, Float> growth, String name) {
        this.name = name;
        this.partIndex = Arrays.asList(PartNames.NAMES).indexOf(name);
        this.size = sizes.get(name);
        this.offset = offsets.get(name);
        this.pickColor = colors.get(name);
        this.grow = growth.get(name);
        this.vertices = buffer(cube);
        float[] coords = new float[faceCoords.length * 6];
        for (int i = 0; i < 6; i++) System.arraycopy(faceCoords, 0, coords, i * faceCoords.length, faceCoords.length);
        this.texCoords = buffer(coords);
    }

    private static FloatBuffer buffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** Draws the textured base and overlay boxes; a picking frame draws them in drawPicking instead. */
    public void draw(GL10 gl, boolean pick) {
        if (pick) return;
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glColor4f(1f, 1f, 1f, 1f);
        drawBox(gl, faces, 0, 1f);
        drawBox(gl, overlayFaces, 6, grow);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    /** Draws the base box in its pure pick colour when this is a picking frame. */
    public void drawPicking(GL10 gl) {
        if (!picking) return;
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glColor4f(pickColor[0], pickColor[1], pickColor[2], 1f);
        gl.glPushMatrix();
        gl.glTranslatef(offset[0], offset[1], offset[2]);
        gl.glScalef(size[0], size[1], size[2]);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
        for (int face = 0; face < 6; face++) gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, face * 4, 4);
        gl.glPopMatrix();
        gl.glColor4f(1f, 1f, 1f, 1f);
    }

    private void drawBox(GL10 gl, Bitmap[] bitmaps, int slot, float scale) {
        gl.glPushMatrix();
        gl.glTranslatef(offset[0], offset[1], offset[2]);
        gl.glScalef(size[0] * scale, size[1] * scale, size[2] * scale);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
        for (int face = 0; face < 6; face++) {
            Bitmap bitmap = bitmaps[face];
            if (bitmap == null) continue;
            bind(gl, slot + face, bitmap);
            gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, face * 4, 4);
        }
        gl.glPopMatrix();
    }

    /** Uploads a face's bitmap when it changed since the last frame, then binds its texture. */
    private void bind(GL10 gl, int slot, Bitmap bitmap) {
        if (textures[slot] == 0) gl.glGenTextures(1, textures, slot);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[slot]);
        if (uploaded[slot] != bitmap) {
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
            uploaded[slot] = bitmap;
        }
    }
}
