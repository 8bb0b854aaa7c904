// Stand-in for Guava's internal future base: hands on to Guava's AbstractFuture.
package futures;

import com.google.common.util.concurrent.AbstractFuture;

public abstract class PendingResult<V> extends AbstractFuture<V> {
}
