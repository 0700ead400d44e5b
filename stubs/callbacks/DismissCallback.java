// Stand-in for a User Messaging Platform internal under a recovered name (UMP is not served): only what TaskRunnable reaches.
package callbacks;

public interface DismissCallback {
    void onConsentInfoUpdateSuccess();
}
