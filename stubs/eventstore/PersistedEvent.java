// Stand-in for Firebase transport's PersistedEvent: a stored event with its row id.
package eventstore;

import transport.Event;
import transport.RequestContext;

public final class PersistedEvent {
    public final long id;
    public final RequestContext context;
    public final Event payload;

    public PersistedEvent(long id, RequestContext context, Event payload) {
        this.id = id;
        this.context = context;
        this.payload = payload;
    }
}
