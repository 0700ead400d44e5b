// Stand-in for a User Messaging Platform internal under a recovered name (UMP is not served): only what TaskRunnable reaches.
package app.timeout;

public class RequestOutcome {
    public int status;
}
