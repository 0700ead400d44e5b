// Stand-in for a WorkManager internal under its R8 or recovered name (not public): only what TaskRunnable reaches.
package futures;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public class ResultFuture extends CompletableFuture<Object> {
    public void setFuture(ListenableFuture<?> future) {
        future.addListener(() -> {
            try {
                complete(future.get());
            } catch (ExecutionException e) {
                completeExceptionally(e.getCause());
            } catch (Throwable e) {
                completeExceptionally(e);
            }
        }, Runnable::run);
    }

    public void setException(Throwable error) {
        completeExceptionally(error);
    }
}
