// Stand-in for Guava's NaturalOrdering: compares Comparables by their own order.
package sorting;

import java.util.Comparator;

public final class NaturalComparator implements Comparator<Comparable> {
    public static final NaturalComparator INSTANCE = new NaturalComparator();

    @Override
    public int compare(Comparable left, Comparable right) {
        return left.compareTo(right);
    }
}
