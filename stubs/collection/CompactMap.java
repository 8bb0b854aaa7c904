// Stand-in for androidx.collection.ArrayMap: a plain map.
package collection;

import java.util.HashMap;

public final class CompactMap<K, V> extends HashMap<K, V> {
}
