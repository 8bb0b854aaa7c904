package ref;

/** The screen a billing helper reports to (target). */
public final class ActivityRef {
    public final Object target;

    public ActivityRef(int kind, Object target) {
        this.target = target;
    }
}
