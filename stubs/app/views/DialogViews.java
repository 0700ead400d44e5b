// Stand-in for an R8-merged class under a recovered name: here datatransport's TransportContext.Builder
// (backend name, priority, extras).
package app.views;

public class DialogViews {
    public final int kind;
    public String backendName;
    public int priority;
    public byte[] extras;

    public DialogViews(int kind) {
        this.kind = kind;
    }

    // The app's role: the views of the not-enough-diamonds dialog that its watch-ad button updates.
    public static final Object EMPTY = new DialogViews();
    public android.view.View button;
    public com.google.android.material.progressindicator.CircularProgressIndicator progress;
    public android.widget.FrameLayout content;

    public DialogViews() {
        this(0);
    }

    public DialogViews setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public DialogViews build() {
        if (backendName == null) throw new IllegalStateException("Missing required properties: backendName");
        return this;
    }
}
