// Stand-in for a library internal under a recovered name (not served): only what TaskRunnable reaches.
package component;

public class AppComponent {
    public final Object a;
    public final int kind;
    public final Object b;

    public AppComponent(Object a, int kind, Object b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }
}
