// Stand-in for the waiter node of Guava's AbstractFuture: a thread parked on a future.
package futures;

public final class WaitNode {
}
