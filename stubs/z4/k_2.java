// Stand-in for Play services Tasks' completion listeners: onSuccessTask (continuation into target) or addOnSuccessListener.
package z4;

import java.util.concurrent.Executor;

public final class k_2 {
    private final Executor executor;
    private final SuccessContinuation continuation;
    private final OnSuccessListener listener;
    private final m_2 target;

    public k_2(Executor executor, SuccessContinuation continuation, m_2 target) {
        this.executor = executor;
        this.continuation = continuation;
        this.listener = null;
        this.target = target;
    }

    public k_2(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.continuation = null;
        this.listener = listener;
        this.target = null;
    }

    /** Called once source is complete. Without a continuation or listener, the outcome is passed to target. */
    void a(m_2 source) {
        executor.execute(() -> {
            if (source.exception != null) {
                if (target != null) target.m(source.exception);
                return;
            }
            if (listener != null) {
                listener.a(source.result);
                return;
            }
            if (continuation == null) {
                target.n(source.result);
                return;
            }
            try {
                m_2 next = continuation.a(source.result);
                if (next == null) {
                    target.m(new NullPointerException("Continuation returned null"));
                    return;
                }
                next.b.f(new k_2(Runnable::run, null, target));
                next.o();
            } catch (Exception e) {
                // Any exception from the continuation fails target as is, whereas Play services
                // Tasks cancels target on a CancellationException and unwraps the cause of a
                // RuntimeExecutionException.
                target.m(e);
            }
        });
    }
}
