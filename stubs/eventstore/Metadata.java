// Stand-in for Firebase transport's event metadata row: one name and value.
package eventstore;

public final class Metadata {
    public final String name;
    public final String value;

    public Metadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
