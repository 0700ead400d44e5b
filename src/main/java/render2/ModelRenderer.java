/*
 * Renders a six-part model through the fixed-function GL10 API and lets a touch pick one part by
 * its flat color. The constructor turns a flat table of offsets into a map from name to {"Trans":
 * offset} and builds one ModelPart per map entry. onSurfaceChanged sets the projection and camera.
 * drawScene, run from onDrawFrame, eases the model and part rotations toward their targets and
 * draws each part in two passes; when a pick is pending it reads the pixel under touchPoint to set
 * pickedIndex. PreviewSurface writes touchPoint, pickPending, targetRotation and autoRotate, and
 * rotate applies drag input to the model or the picked part.
 */
package render2;

import geometry.Quaternion;

import android.graphics.Bitmap;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class ModelRenderer implements GLSurfaceView.Renderer {
    public PreviewSurface view;
    public final ModelPart[] parts;
    public final String[] partNames;
    /**
     * Maps each part name to a Map holding its float[3] translation under the key "Trans";
     * drawScene skips a part whose entry or translation is missing.
     */
    public final HashMap partTransforms;
    public final boolean zoomed;
    public Quaternion currentRotation;
    public Quaternion targetRotation;
    /**
     * Easing divisor: each frame a rotation moves 1/5 of the remaining difference in every
     * quaternion component.
     */
    public final float easing;
    /**
     * Snap limit for each per-frame step; a step below 0.01 means the remaining difference is
     * below 0.05 (0.01 × 5).
     */
    public final float threshold;
    /**
     * Last surface height, read by PreviewSurface to turn a touch y into GL window coordinates.
     */
    public int surfaceHeight;
    /**
     * -1 for the whole model or nothing, 0 to 5 for a part decoded from the color at touchPoint;
     * rotate treats 1 like -1.
     */
    public int pickedIndex;
    public boolean pickArmed;
    /**
     * Window coordinates with the origin at the bottom left, as glReadPixels expects.
     */
    public int[] touchPoint;
    public boolean pickPending;
    /**
     * Set by PreviewSurface.setRenderMode when the mode is RENDERMODE_WHEN_DIRTY.
     */
    public boolean onDemand;
    public boolean autoRotate;
    public float perspective;
    public boolean animating;
    /**
     * Frames counted while animating; see onDrawFrame.
     */
    public int frameCount;
    public int width;
    public int height;
    /**
     * When set, the next drawScene renders once into capturedImage in place of the usual
     * auto-rotate and pick steps.
     */
    public boolean capturePending;
    /**
     * Null until a capture runs, and null again after a failed one.
     */
    public Bitmap capturedImage;

    public ModelRenderer() {
        this.partNames = PartNames.NAMES;
        HashMap transforms = new HashMap();
        // Six x, y, z triples in partNames order; for example, part 1 gets (0, 0.4, 0) and part 4
        // gets (0.4, -0.8, 0).
        float[] positions = new float[]{0.0f, 1.6f, 0.0f, 0.0f, 0.4f, 0.0f, 1.2f, 1.2f, 0.0f, -1.2f, 1.2f, 0.0f, 0.4f, -0.8000001f, 0.0f, -0.4f, -0.8000001f, 0.0f};
        int count = 0;
        // 每个部件在 positions 中占三个坐标
        for (int i = 0; i < 6; ++i) {
            // Reads partNames 0 to 5, so partNames needs at least six entries; a repeated name
            // would overwrite the earlier map entry and leave fewer parts.
            String name = this.partNames[i];
            Map transform = new HashMap();
            float[] translation = new float[3];
            for (int axis = 0; axis < 3; axis++) {
                translation[axis] = positions[(count * 3) + axis];
            }
            transform.put("Trans", translation);
            transforms.put(name, transform);
            count++;
        }

        this.partTransforms = transforms;
        this.easing = 5.0f;
        this.threshold = 0.01f;
        if (this.currentRotation == null) {
            this.currentRotation = new Quaternion();
        }

        // parts is sized from the map and filled in HashMap iteration order, which need not match
        // partNames order; drawScene looks offsets up by name, so this order only sets draw order.
        ModelPart[] createdParts = new ModelPart[this.partTransforms.size()];
        int index = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.partTransforms.entrySet()) {
            String key = (String) entry.getKey();
            // Every part gets the same PartNames tables and differs only by its name key.
            createdParts[index] = new ModelPart(PartNames.SIZES, PartNames.OFFSETS, PartNames.PICK_COLORS, PartNames.CUBE, PartNames.FACE_COORDS, PartNames.GROWTH, key);
            createdParts[index].name = key;
            ++index;
        }

        this.parts = createdParts;
        // Because zoomed is final and true, drawScene's early return is skipped and the camera
        // sits at z = 11.2.
        this.zoomed = true;
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Clear alpha is 0, so a background pixel reads back with alpha 0 and the pick step maps
        // it to -1.
        gl.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        gl.glShadeModel(GL10.GL_SMOOTH);
        gl.glEnable(GL10.GL_BLEND);
        // Source colors are blended as if already multiplied by their alpha (ONE,
        // ONE_MINUS_SRC_ALPHA).
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // With dithering off, the exact colors compared in the pick step are not shifted by a
        // dither pattern.
        gl.glDisable(GL10.GL_DITHER);
        gl.glClearDepthf(1.0F);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        // LEQUAL lets surfaces drawn again at equal depth still pass the depth test, as the second
        // pass in drawScene repeats each part's transform.
        gl.glDepthFunc(GL10.GL_LEQUAL);
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        // Continuous mode draws the scene and passes pickPending, so a touch is resolved on the
        // next frame.
        if (!this.onDemand && !this.animating) {
            this.drawScene(gl, this.pickPending);
        } else {
            if (this.animating) {
                int frames = this.frameCount;
                // No scene is drawn on this path; counting stops on the frame that finds
                // frameCount 6, which leaves it at 7, and while onDemand stays true the next frame
                // starts counting again.
                if (frames > 5) {
                    this.animating = false;
                }

                this.frameCount = frames + 1;
            } else {
                this.animating = true;
                this.frameCount = 0;
            }

            gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        }

    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int newWidth, int newHeight) {
        gl.glViewport(0, 0, newWidth, newHeight);
        this.surfaceHeight = newHeight;
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // The field of view is perspective + 42 degrees. perspective is read only here, so a new
        // value applies on the next surface change.
        GLU.gluPerspective(gl, this.perspective + 42.0F, (float) newWidth / newHeight, 0.1F, 50.0F);
        this.width = newWidth;
        this.height = newHeight;
        // Puts the eye on the +z axis at 5.8 + 5.4 = 11.2, looking at (0, 0.4, 0) with y up; this
        // is still in projection mode, so drawScene's per-frame identity load on the model view
        // leaves the camera in place.
        GLU.gluLookAt(gl, 0.0F, 0.0F, (this.zoomed ? 5.4F : 0.0F) + 5.8F, 0.0F, 0.4F, 0.0F, 0.0F, 1.0F, 0.0F);
        // drawScene reloads the identity on the model view every frame.
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    // 显示和更新动画效果；pick 为 true 时还会读取触摸点的颜色来确定选中的部件。
    public final void drawScene(GL10 gl, boolean pick) {
        try {
            if (!this.zoomed) {
                return;
            }
            // Clears again even when called from onDrawFrame, because drawScene calls itself for
            // captures and after picks.
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
            gl.glLoadIdentity();
            // The nested call, with capturePending already false, draws a normal frame that is
            // then read back; the capture frame returns before the auto-rotate and pick steps.
            if (this.capturePending) {
                this.capturePending = false;
                this.drawScene(gl, false);
                int captureWidth = this.width;
                int captureHeight = this.height;
                // Each buffer holds width × height ints; for example, 1080 × 1920 gives 2,073,600
                // ints (about 8 MB), and two such buffers are allocated.
                int size = captureWidth * captureHeight;
                int[] pixels = new int[size];
                int[] flipped = new int[size];
                IntBuffer buffer = IntBuffer.wrap(pixels);
                ((Buffer) buffer).position(0);
                Bitmap bitmap = null;
                try {
                    // GL rows start at the bottom and Bitmap rows at the top, hence the row flip.
                    gl.glReadPixels(0, 0, captureWidth, captureHeight, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);
                    // 上下翻转，并交换红、蓝通道
                    for (int row = 0; row < captureHeight; row++) {
                        int sourceOffset = row * captureWidth;
                        // Row r goes to row height − 1 − r; with height 4, row 0 lands at row 3.
                        int targetOffset = (captureHeight - row - 1) * captureWidth;
                        for (int column = 0; column < captureWidth; column++) {
                            int pixel = pixels[sourceOffset + column];
                            // Swaps bits 0–7 with bits 16–23 and keeps bits 8–15 and 24–31, so
                            // 0xFF112233 becomes 0xFF332211.
                            flipped[targetOffset + column] = pixel >> 16 & 0xff | (~0xff00ff & pixel | pixel << 16 & 0xff0000);
                        }
                    }
                    bitmap = Bitmap.createBitmap(flipped, captureWidth, captureHeight, Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError | GLException e) {
                    // 截图失败时返回 null
                }
                // The previous image is replaced even when this capture failed.
                this.capturedImage = bitmap;
                return;
            }

            if (!this.zoomed) {
                gl.glPushMatrix();
                if (this.targetRotation != null) {
                    float deltaW = (this.targetRotation.w - this.currentRotation.w) / this.easing;
                    float deltaX = (this.targetRotation.x - this.currentRotation.x) / this.easing;
                    float deltaY = (this.targetRotation.y - this.currentRotation.y) / this.easing;
                    float deltaZ = (this.targetRotation.z - this.currentRotation.z) / this.easing;
                    if (!(Math.abs(deltaW) >= this.threshold) && !(Math.abs(deltaX) >= this.threshold) && !(Math.abs(deltaY) >= this.threshold) && !(Math.abs(deltaZ) >= this.threshold)) {
                        this.currentRotation = new Quaternion(this.targetRotation.w, this.targetRotation.x, this.targetRotation.y, this.targetRotation.z, 1);
                        this.targetRotation = null;
                    } else {
                        this.currentRotation = new Quaternion(this.currentRotation.w + deltaW, this.currentRotation.x + deltaX, this.currentRotation.y + deltaY, this.currentRotation.z + deltaZ, 1);
                    }
                }

                Quaternion rotation = this.currentRotation;
                if (rotation.x != 0.0F || rotation.y != 0.0F || rotation.z != 0.0F) {
                    gl.glRotatef(rotation.angle(), rotation.x, rotation.y, rotation.z);
                }

                gl.glPopMatrix();
            } else {
                // The whole-model rotation is applied inside this push, so every part inherits it
                // before its own translate and rotate; the matching pop follows both part passes.
                gl.glPushMatrix();
                // Eases currentRotation: each component moves by (target − current) / 5, and once
                // every step is below 0.01 it snaps to the target and clears it. For example, w
                // going from 0 to 1 steps by 0.2, 0.16, 0.128 and so on, and snaps on the 15th
                // frame, when the gap is 0.8^14 ≈ 0.044.
                if (this.targetRotation != null) {
                    float deltaW = (this.targetRotation.w - this.currentRotation.w) / this.easing;
                    float deltaX = (this.targetRotation.x - this.currentRotation.x) / this.easing;
                    float deltaY = (this.targetRotation.y - this.currentRotation.y) / this.easing;
                    float deltaZ = (this.targetRotation.z - this.currentRotation.z) / this.easing;
                    if (!(Math.abs(deltaW) >= this.threshold) && !(Math.abs(deltaX) >= this.threshold) && !(Math.abs(deltaY) >= this.threshold) && !(Math.abs(deltaZ) >= this.threshold)) {
                        this.currentRotation = new Quaternion(this.targetRotation.w, this.targetRotation.x, this.targetRotation.y, this.targetRotation.z, 1);
                        this.targetRotation = null;
                    } else {
                        this.currentRotation = new Quaternion(this.currentRotation.w + deltaW, this.currentRotation.x + deltaX, this.currentRotation.y + deltaY, this.currentRotation.z + deltaZ, 1);
                    }
                }

                Quaternion rotation = this.currentRotation;
                // The identity has x, y and z all 0 and is skipped.
                if (rotation.x != 0.0F || rotation.y != 0.0F || rotation.z != 0.0F) {
                    gl.glRotatef(rotation.angle(), rotation.x, rotation.y, rotation.z);
                }

                for (ModelPart part : this.parts) {
                    Map transform = (Map) this.partTransforms.get(part.name);
                    if (transform != null) {
                        float[] translation = (float[]) transform.get("Trans");
                        if (translation != null) {
                            gl.glPushMatrix();
                            gl.glTranslatef(translation[0], translation[1], translation[2]);
                            // The part named partNames[1] gets no rotation of its own and follows
                            // only the model rotation, matching rotate treating pick 1 as the
                            // whole model.
                            if (!part.name.equals(this.partNames[1])) {
                                Quaternion partRotation = part.rotation;
                                // Entered when the part is easing or is already rotated; an
                                // identity rotation with no target is skipped.
                                if (part.targetRotation != null || partRotation.x != 0.0F || partRotation.y != 0.0F || partRotation.z != 0.0F) {
                                    if (part.targetRotation != null) {
                                        // Same per-component easing and snap as the model
                                        // rotation, applied to this part.
                                        float deltaW = (part.targetRotation.w - partRotation.w) / this.easing;
                                        float deltaX = (part.targetRotation.x - partRotation.x) / this.easing;
                                        float deltaY = (part.targetRotation.y - partRotation.y) / this.easing;
                                        float deltaZ = (part.targetRotation.z - partRotation.z) / this.easing;
                                        if (!(Math.abs(deltaW) >= this.threshold) && !(Math.abs(deltaX) >= this.threshold) && !(Math.abs(deltaY) >= this.threshold) && !(Math.abs(deltaZ) >= this.threshold)) {
                                            part.rotation = new Quaternion(part.targetRotation.w, part.targetRotation.x, part.targetRotation.y, part.targetRotation.z, 1);
                                            part.targetRotation = null;
                                        } else {
                                            part.rotation = new Quaternion(part.rotation.w + deltaW, part.rotation.x + deltaX, part.rotation.y + deltaY, part.rotation.z + deltaZ, 1);
                                        }
                                    }

                                    gl.glRotatef(part.rotation.angle(), part.rotation.x, part.rotation.y, part.rotation.z);
                                }
                            }

                            part.draw(gl, pick);
                            gl.glPopMatrix();
                        }
                    }
                }

                // This second pass repeats each part's translate and current rotation without
                // advancing the easing, so each part eases once per frame; it passes pick to the
                // part and calls drawPicking.
                for (ModelPart part : this.parts) {
                    Map transform = (Map) this.partTransforms.get(part.name);
                    if (transform != null) {
                        float[] translation = (float[]) transform.get("Trans");
                        if (translation != null) {
                            gl.glPushMatrix();
                            gl.glTranslatef(translation[0], translation[1], translation[2]);
                            if (!part.name.equals(this.partNames[1])) {
                                Quaternion partRotation = part.rotation;
                                if (partRotation.x != 0.0F || partRotation.y != 0.0F || partRotation.z != 0.0F) {
                                    gl.glRotatef(partRotation.angle(), part.rotation.x, part.rotation.y, part.rotation.z);
                                }
                            }

                            part.picking = pick;
                            part.drawPicking(gl);
                            gl.glPopMatrix();
                        }
                    }
                }

                gl.glPopMatrix();
            }

            // Auto-rotate forces pickedIndex to -1 so rotate turns the whole model. rotate(0,
            // 0.01, 1) builds about (0.878, 0, 0.0048, 0), which normalizes to about (1, 0,
            // 0.0055, 0): a turn of about 0.011 radians (0.63°) per frame.
            if (this.autoRotate) {
                this.pickedIndex = -1;
                this.rotate(0.0F, 0.01F, 1.0F);
            }

            // Reads the single RGBA pixel under touchPoint after both passes; pickedIndex is
            // written after auto-rotate reset it, so a pick on this frame takes effect.
            if (pick && this.touchPoint != null) {
                ByteBuffer pixel = ByteBuffer.allocateDirect(4);
                pixel.order(ByteOrder.nativeOrder());
                int[] point = this.touchPoint;
                gl.glReadPixels(point[0], point[1], 1, 1, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixel);
                this.pickPending = false;
                float red = pixel.get(0) & 0xff;
                float green = pixel.get(1) & 0xff;
                float blue = pixel.get(2) & 0xff;
                int picked;
                // Alpha 0 (background) and any color other than the six pure ones give -1; red
                // gives 0, green 1, blue 2, yellow 3, magenta 4 and cyan 5.
                if ((pixel.get(3) & 0xff) == 0.0F) {
                    picked = -1;
                } else if (red == 255.0F && green == 0.0F && blue == 0.0F) {
                    picked = 0;
                } else if (red == 0.0F && green == 255.0F && blue == 0.0F) {
                    picked = 1;
                } else if (red == 0.0F && green == 0.0F && blue == 255.0F) {
                    picked = 2;
                } else if (red == 255.0F && green == 255.0F && blue == 0.0F) {
                    picked = 3;
                } else if (red == 255.0F && green == 0.0F && blue == 255.0F) {
                    picked = 4;
                } else if (red == 0.0F && green == 255.0F && blue == 255.0F) {
                    picked = 5;
                } else {
                    picked = -1;
                }

                this.pickedIndex = picked;
                // Redraws without picking so the frame ends with the normal image; pickPending is
                // already cleared, so the next frame does not pick again.
                this.drawScene(gl, false);
            }
        } catch (Exception e) {
            // 绘制出错时跳过这一帧
        }
    }

    // 绕 (axisX, axisY, 0) 轴旋转 angle 弧度；选中 -1 或 1 时旋转整个模型，否则只旋转选中的部件。
    public final void rotate(float axisX, float axisY, float angle) {
        // Builds (cos(a/2), axis·sin(a/2)) and then normalizes the whole quaternion, so an axis
        // shorter than 1 shrinks the effective angle. A zero axis gives (cos 5 / |cos 5|, 0, 0, 0)
        // = (1, 0, 0, 0) for rotate(0, 0, 10), which leaves the rotation unchanged.
        double halfAngle = angle / 2.0;
        float sin = (float) Math.sin(halfAngle);
        float cos = (float) Math.cos(halfAngle);
        float x = axisX * sin;
        float y = axisY * sin;
        float z = 0.0F * sin;
        float length = (float) Math.sqrt(z * z + (y * y + (x * x + cos * cos)));
        Quaternion delta = new Quaternion(cos / length, x / length, y / length, z / length, 1);
        // A part is matched by name through partNames[pickedIndex]; if no part matches, nothing
        // turns.
        if (this.pickedIndex != -1 && this.pickedIndex != 1) {
            if (this.parts != null) {
                ModelPart target = null;
                for (ModelPart part : this.parts) {
                    if (part.name.equals(this.partNames[this.pickedIndex])) {
                        target = part;
                        break;
                    }
                }

                if (target != null) {
                    // The product is renormalized on every call so that repeated small rotations
                    // keep unit length.
                    target.rotation = target.rotation.multiply(delta).normalize();
                }
            }
        } else if (this.currentRotation != null) {
            this.currentRotation = this.currentRotation.multiply(delta).normalize();
        }

    }
}
