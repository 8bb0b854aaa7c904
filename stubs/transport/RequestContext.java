// Stand-in for Firebase transport's TransportContext: backend, priority and extras of events.
package transport;

import builders.ContextBuilder;
import enums.Priority;

public final class RequestContext {
    public final String backendName;
    public final Priority priority;
    public final String extras;

    public RequestContext(String backendName, Priority priority, String extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
