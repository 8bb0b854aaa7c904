// Stand-in for Firebase transport's EventInternal.Builder.
package events;

import java.util.HashMap;
import java.util.Map;

import transport.Event;

public final class EventBuilder {
    private final String name;
    private final byte[] payload;
    private final HashMap<String, String> metadata;

    public EventBuilder(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        this.metadata = new HashMap<>(metadata);
    }

    public EventBuilder addMetadata(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    /**
     * Checks no required fields, unlike the library's builder, which throws when one is unset.
     */
    public Event build() {
        return new Event(name, payload, metadata);
    }
}
