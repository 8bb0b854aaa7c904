// Stand-in for Guava's immutable sorted collections: distinct elements in comparator order.
package sorting;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

public final class SortedElementSet extends AbstractCollection implements SortedSource {
    public final Comparator comparator;
    private final Collection elements;

    public SortedElementSet(Comparator comparator, Collection items) {
        TreeSet set = new TreeSet(comparator);
        set.addAll(items);
        this.comparator = comparator;
        this.elements = Collections.unmodifiableSet(set);
    }

    @Override
    public Iterator iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
