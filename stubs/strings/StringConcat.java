// Stand-in for Guava's internal string concatenation helper.
package strings;

public final class StringConcat {
    public static String concat(String prefix, int capacity, String middle, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(middle).append(suffix).toString();
    }
}
