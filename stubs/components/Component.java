// Stand-in for Firebase's Component: what builds one registered value.
package components;

import app.ixnorio.ui.MultiTaskAction;
import platform.PlatformInfo;

public final class Component {
    public final ComponentFactory factory;

    public Component(ComponentFactory factory) {
        this.factory = factory;
    }

    // A LibraryVersion component whose version is read from the platform.
    public static Component libraryVersion(String name, PlatformInfo info) {
        return new Component(new MultiTaskAction(name, 3, info));
    }

    // The same component, its factory run inside a trace section named traceName.
    public Component traced(String traceName) {
        return new Component(new MultiTaskAction(traceName, 0, this));
    }
}
