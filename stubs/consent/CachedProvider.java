// Stand-in for a User Messaging Platform internal under a recovered name (UMP is not served): only what TaskRunnable reaches.
package consent;

public class CachedProvider {
    private final Object value;

    private CachedProvider(Object value) {
        this.value = value;
    }

    public static CachedProvider of(Object value) {
        return new CachedProvider(value);
    }

    public Object get() {
        return value;
    }
}
