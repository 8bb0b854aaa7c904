// Stand-in for Guava's internal success holder: the value a future completes with.
package results;

public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
