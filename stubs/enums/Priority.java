// Stand-in for Firebase transport's Priority.
package enums;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
