/*
 * Hosts the ModelRenderer and turns touch input into renderer state. A down event stores the touch
 * in GL window coordinates, arms a pick and requests a render. A second down within 500 ms with an
 * unchanged pick resets rotations, and a move turns the drag into a rotate call. setRenderer must
 * come before setRenderMode or any touch, since both read renderer directly; the other setters
 * accept a null renderer.
 */
package render2;

import geometry.Quaternion;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class PreviewSurface extends GLSurfaceView {
    public float lastX;
    public float lastY;
    /**
     * pickedIndex recorded at the previous down event, compared on the next tap.
     */
    public int lastPick;
    public boolean autoRotate;
    /**
     * Time of the previous down event in ms; a down within 500 ms of it counts as a double tap.
     */
    public long lastTapTime;
    public ModelRenderer renderer;
    public int clearColor;
    /** The skin map whose faces were last handed to the renderer. */
    public Bitmap loadedSkin;

    public PreviewSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRenderMode(int renderMode) {
        super.setRenderMode(renderMode);
        // renderer is used without a null check, so this must follow setRenderer.
        this.renderer.onDemand = renderMode == RENDERMODE_WHEN_DIRTY;
    }

    @Override
    public void setRenderer(Renderer r) {
        super.setRenderer(r);

        // A renderer that is not a ModelRenderer fails this cast with a ClassCastException.
        this.renderer = (ModelRenderer) r;
        this.renderer.view = this;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent evt) {
        // Stops parents such as scrolling containers from taking over a drag on the model.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        int action = evt.getAction();
        if (action == MotionEvent.ACTION_DOWN) {

            ModelRenderer current = this.renderer;
            if (current != null) {
                current.autoRotate = false;
            }

            this.lastX = evt.getX();
            this.lastY = evt.getY();
            float[] point = new float[]{this.lastX, this.lastY};
            ModelRenderer renderer = this.renderer;
            renderer.pickedIndex = -1;
            renderer.pickPending = true;
            int[] touchPoint = new int[2];
            touchPoint[0] = (int) point[0];
            // View y grows downward and GL window y grows upward; with surfaceHeight 1000, a touch
            // at y 300 becomes 700.
            touchPoint[1] = (int) (renderer.surfaceHeight - point[1]);
            renderer.touchPoint = touchPoint;
            this.requestRender();
            long now = System.currentTimeMillis();
            // 再次点中同一对象时复位其旋转
            if (now - this.lastTapTime < 500L) {

                int previousPick = this.lastPick;
                renderer = this.renderer;
                int picked = renderer.pickedIndex;
                if (previousPick == picked) {
                    Quaternion identity = new Quaternion(1.0F, 0.0F, 0.0F, 0.0F, 1);
                    // Picks -1 and 1 ease the whole model back to identity, and -1 also resets
                    // every part; other picks set no target here.
                    if (picked == -1 || picked == 1) {
                        renderer.targetRotation = identity;
                        if (picked == -1) {
                            ModelPart[] parts = renderer.parts;
                            if (parts != null) {
                                int count = parts.length;

                                for (int i = 0; i < count; i++) {
                                    ModelPart part = parts[i];
                                    part.targetRotation = identity;
                                }
                            }
                        }
                    }

                    // Axis (0, 0) makes rotate's delta the identity, so this only renormalizes the
                    // model or picked-part rotation.
                    renderer.rotate(0.0F, 0.0F, 10.0F);
                    if (this.autoRotate) {
                        // action is reused to hold lastPick; auto-rotate resumes only for
                        // whole-model picks.
                        action = this.lastPick;
                        if (action == -1 || action == 1) {
                            this.renderer.autoRotate = true;
                        }
                    }
                }
            }

            lastTapTime = now;

            ModelRenderer latest = this.renderer;
            // pickArmed is set by the first down that sees a part picked, and nothing here clears
            // it.
            if (!latest.pickArmed && latest.pickedIndex >= 0) {
                latest.pickArmed = true;
            }

            lastPick = latest.pickedIndex;
        } else if (action == MotionEvent.ACTION_UP) {
            lastY = 0.0F;
            lastX = 0.0F;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float x = evt.getX();
            float y = evt.getY();
            float deltaX = (x - lastX) * 0.7F;
            float deltaY = (y - lastY) * 0.7F;
            // Vertical drags are halved when pickedIndex is -1, 0 or 1.
            float pitch = renderer.pickedIndex <= 1 ? deltaY / 2.0F : deltaY;
            // The divisor is the touch's distance from the view's top-left corner, not the drag
            // length; at (300, 400) it is 500.
            float length = (float) Math.sqrt(y * y + x * x);
            renderer.rotate(pitch / length, deltaX / length, 10.0F);

            lastX = x;
            lastY = y;
        }

        return true;
    }


    public void setAutoRotate(boolean enabled) {
        // Also kept here so a double tap can turn auto-rotate back on.
        autoRotate = enabled;
        ModelRenderer current = renderer;
        if (current != null) {
            current.autoRotate = enabled;
        }
    }

    public void setPerspective(float perspective) {
        ModelRenderer current = renderer;
        if (current != null) {
            current.perspective = perspective;
        }
    }

    public Bitmap getCurrentCapturedImage() {
        ModelRenderer current = renderer;
        if (current == null) {
            return null;
        }
        return current.capturedImage;
    }
}
