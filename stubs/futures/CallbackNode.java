// Stand-in for the listener node of Guava's AbstractFuture: a callback and its executor.
package futures;

public final class CallbackNode {
}
