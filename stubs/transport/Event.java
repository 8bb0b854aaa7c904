// Stand-in for Firebase transport's EventInternal: a named payload with metadata.
package transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import events.EventBuilder;

public final class Event {
    public final String name;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public Event(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    public EventBuilder toBuilder() {
        return new EventBuilder(name, payload, metadata);
    }
}
