// Stand-in for androidx.concurrent's ResolvableFuture: a future its holder completes; hands on to Guava's AbstractFuture.
package async;

import com.google.common.util.concurrent.AbstractFuture;

public class ResolvableFuture<V> extends AbstractFuture<V> {
    public boolean resolve(V value) {
        return set(value);
    }

    public boolean reject(Throwable cause) {
        return setException(cause);
    }
}
