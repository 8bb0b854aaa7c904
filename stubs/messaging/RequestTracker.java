// Stand-in for Firebase Messaging's RequestDeduplicator: one running task per key.
package messaging;

import androidx.collection.ArrayMap;

import java.util.function.Supplier;

import app.ixnorio.ui.MultiTaskAction;
import tasks.Task;

public final class RequestTracker {
    public final ArrayMap<String, Task> pending = new ArrayMap<>();

    // Gives the running task for key, or starts one; it is forgotten once it completes.
    public synchronized Task track(String key, Supplier<Task> start) {
        Task running = pending.get(key);
        if (running != null) {
            return running;
        }
        Task task = start.get().continueWithTask(new MultiTaskAction(this, 0, key));
        if (!task.isComplete()) {
            pending.put(key, task);
        }
        return task;
    }
}
