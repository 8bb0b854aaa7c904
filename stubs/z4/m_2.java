// Stand-in for Play services Tasks' task: completes once with a result or an exception; b queues listeners, o() runs them once complete.
package z4;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class m_2 {
    public final Listeners b = new Listeners();
    private boolean complete;
    volatile Object result;
    volatile Exception exception;

    public static final class Listeners extends ConcurrentLinkedQueue<k_2> {
        public void f(k_2 listener) {
            add(listener);
        }
    }

    public void n(Object result) {
        complete(result, null);
    }

    public void m(Exception exception) {
        complete(null, exception);
    }

    private void complete(Object result, Exception exception) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        o();
    }

    public void o() {
        synchronized (this) {
            if (!complete) return;
        }
        for (k_2 listener; (listener = b.poll()) != null; ) {
            listener.a(this);
        }
    }
}
