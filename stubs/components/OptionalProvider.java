// Stand-in for Firebase's OptionalProvider: a provider whose delegate may arrive later, once.
package components;

import inject.Provider;

public final class OptionalProvider implements Provider {
    public static final Provider EMPTY = () -> null;
    /** Waits for the delegate; dropped once it arrives. */
    public Runnable handler;
    public volatile Provider delegate = EMPTY;

    @Override
    public Object get() {
        return delegate.get();
    }
}
