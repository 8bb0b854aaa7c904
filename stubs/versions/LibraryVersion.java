// Stand-in for Firebase's LibraryVersion: a library's version (its name is not kept: nothing reads it).
package versions;

public final class LibraryVersion {
    public final String version;

    public LibraryVersion(String name, String version) {
        this.version = version;
    }
}
