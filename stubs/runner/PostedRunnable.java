// Stand-in for a library internal under a recovered name (not served): only what TaskRunnable reaches.
package runner;

import async.ResultConsumer;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.s_2;
import consent.FormCache;
import consent.LoadedForm;

public class PostedRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public PostedRunnable(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                ((FormCache) target).form = (LoadedForm) value;
                return;
            case 8:
                ((ResultConsumer) target).accept(value);
                return;
            default:
                ((s_2) target).state = (AssetPackState) value;
        }
    }
}
