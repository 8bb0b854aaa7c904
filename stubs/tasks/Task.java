// Stand-in for Play services' Task: a result that completes once and then tells its listeners.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class Task {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<CompleteListener> listeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // Play services throws RuntimeExecutionException here, while this stub wraps the
            // failure in a plain RuntimeException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(Object value, Exception e) {
        List<CompleteListener> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompleteListener listener : toRun) {
            listener.onComplete(this);
        }
    }

    // Runs at once when already complete, else on the completing thread.
    public Task addOnCompleteListener(CompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        // Play services would post such a listener to the main thread, but this stub calls it
        // synchronously on the caller.
        listener.onComplete(this);
        return this;
    }

    // The continuation returns a Task whose outcome becomes the outcome of the returned Task.
    public Task continueWithTask(Continuation continuation) {
        Task next = new Task();
        addOnCompleteListener(done -> {
            try {
                ((Task) continuation.then(done)).addOnCompleteListener(inner -> {
                    if (inner.getException() != null) {
                        next.setException(inner.getException());
                    } else {
                        next.setResult(inner.getResult());
                    }
                });
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }
}
