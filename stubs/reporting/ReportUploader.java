// Stand-in for kotlinx.coroutines' CancellableContinuationImpl under a recovered name: resume mode and
// the delegate continuation.
package reporting;

public class ReportUploader {
    public final int resumeMode;
    public final Object delegate;

    public ReportUploader(int resumeMode, Object delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }
}
