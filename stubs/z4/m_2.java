// Stand-in for Play services Tasks' task: completes once with a result or an exception; b queues listeners, o() runs them once complete.
package z4;

import java.util.ArrayDeque;

public final class m_2 {
    public final Listeners b = new Listeners();
    private boolean complete;
    volatile Object result;
    volatile Exception exception;

    public static final class Listeners {
        private final ArrayDeque<k_2> queue = new ArrayDeque<>();

        public synchronized void f(k_2 listener) {
            queue.add(listener);
        }

        synchronized k_2 poll() {
            return queue.poll();
        }
    }

    public void n(Object result) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.result = result;
        }
        o();
    }

    public void m(Exception exception) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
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
