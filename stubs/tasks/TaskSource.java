// Stand-in for Play services' TaskCompletionSource: completes its future once, with a result or an exception.
package tasks;

import com.google.common.util.concurrent.SettableFuture;

public final class TaskSource {
    public final SettableFuture<Object> future = SettableFuture.create();

    public void setResult(Object result) {
        if (!future.set(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception e) {
        if (!future.setException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
