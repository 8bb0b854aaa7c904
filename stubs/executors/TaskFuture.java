// Stand-in for the future of a task handed to an executor: resolved with the task's result.
package executors;

import async.ResolvableFuture;

public class TaskFuture<V> extends ResolvableFuture<V> {
}
