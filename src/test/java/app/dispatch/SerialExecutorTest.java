/*
 * Checks that SerialExecutor, wrapped around a ModalExecutor in each of modes 0 through 3, runs
 * twenty submitted tasks strictly one after another and in submission order.
 */
package app.dispatch;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class SerialExecutorTest {
    @Test
    public void runsTasksOneAtATimeInOrderInEachMode() throws Exception {
        for (int mode = 0; mode <= 3; mode++) {
            SerialExecutor ex = new SerialExecutor(new ModalExecutor(mode));
            List<Integer> order = new ArrayList<>();
            // running counts the tasks inside the body at once; any value above one means two
            // tasks overlapped, and overlaps records it.
            AtomicInteger running = new AtomicInteger(), overlaps = new AtomicInteger();
            CountDownLatch done = new CountDownLatch(20);
            for (int i = 0; i < 20; i++) {
                int n = i;
                ex.execute(() -> {
                    if (running.incrementAndGet() > 1) overlaps.incrementAndGet();
                    // Yielding widens the window in which a second task could start if the tasks
                    // were not run one at a time.
                    Thread.yield();
                    synchronized (order) { order.add(n); }
                    running.decrementAndGet();
                    done.countDown();
                });
            }
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals(0, overlaps.get());
            for (int i = 0; i < 20; i++) assertEquals(i, (int) order.get(i));
        }
    }
}
