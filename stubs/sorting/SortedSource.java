// Stand-in for Guava's SortedIterable: a collection whose iteration follows a comparator.
package sorting;

public interface SortedSource {
}
