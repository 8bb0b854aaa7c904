// Stand-in for Firebase transport's TransportContext.Builder.
package builders;

import enums.Priority;
import transport.RequestContext;

public final class ContextBuilder {
    public String backendName;
    public Priority priority = Priority.DEFAULT;
    /**
     * A String here; the transport library's TransportContext keeps extras as a byte array.
     */
    public String extras;

    public ContextBuilder setBackendName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = name;
        return this;
    }

    public RequestContext build() {
        if (backendName == null) {
            throw new IllegalStateException("Missing required property: backendName");
        }
        return new RequestContext(backendName, priority, extras);
    }
}
