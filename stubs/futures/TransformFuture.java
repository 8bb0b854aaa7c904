// Stand-in for Guava's transform future: finishes after its input, with the input's failure or the outcome it is given.
package futures;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import app.dispatch.TaskRunnable;
import results.Outcome;

public class TransformFuture extends AbstractFuture<Object> {
    public ListenableFuture inputFuture;

    public TransformFuture(ListenableFuture input, Executor executor) {
        this.inputFuture = input;
        input.addListener(new TaskRunnable(this, input, 7), executor);
    }

    public void fail(Throwable cause) {
        setException(cause);
    }

    /** A null outcome completes with null; a future already failed or cancelled keeps that state. */
    public void complete(Outcome outcome) {
        inputFuture = null;
        set(outcome == null ? null : outcome.value);
    }
}
