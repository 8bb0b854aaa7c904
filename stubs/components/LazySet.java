// Stand-in for Firebase's LazySet: a set of provided values, fetched from its providers on the first get().
package components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import inject.Provider;

public final class LazySet implements Provider<Set> {
    /** Null until the first get(). */
    public Set values;
    public Set pendingProviders = new HashSet<>();

    @Override
    public synchronized Set get() {
        if (values == null) {
            values = new HashSet<>();
            for (Object provider : pendingProviders) {
                values.add(((Provider) provider).get());
            }
            pendingProviders.clear();
        }
        return Collections.unmodifiableSet(values);
    }
}
