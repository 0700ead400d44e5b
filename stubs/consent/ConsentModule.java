// Stand-in for a User Messaging Platform internal under a recovered name (UMP is not served): only what TaskRunnable reaches.
package consent;

public class ConsentModule {
    public Object handler;
    public Object formCache;
    public Object settingsProvider;
    public Object appComponent;
    public Object executorProvider;
    public Object requestProvider;
}
