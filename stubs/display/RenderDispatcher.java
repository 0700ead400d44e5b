// Stand-in for a library internal under a recovered name (not served): only what TaskRunnable reaches.
package display;

import render.RenderTarget;

public interface RenderDispatcher {
    void render(RenderTarget target, String text);
}
