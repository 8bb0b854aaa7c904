// Stand-in for Firebase's OptionalProvider: a provider whose delegate may arrive later, once.
package components;

import java.util.function.Consumer;

import inject.Provider;

public final class OptionalProvider implements Provider {
    public static final Provider EMPTY = () -> null;
    /** Waits for the delegate, and is handed it once it arrives. */
    public Consumer<Provider> handler = provider -> {};
    public volatile Provider delegate = EMPTY;

    @Override
    public Object get() {
        return delegate.get();
    }
}
