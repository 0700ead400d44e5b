/*
 * Satisfies the Cancellable contract with a stateless final type; calling cancel has no effect.
 */
package cancellation;

import callbacks.Cancellable;

/**
 * 空实现的取消回调。
 */
public final class CancelHandler implements Cancellable {
    @Override
    public final void cancel() {
        // 无需取消任何操作。
    }
}
