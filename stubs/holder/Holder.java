// Stand-in for a Play Billing internal holder (QueryProductDetailsParams wraps its builder in it).
package holder;

public final class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
