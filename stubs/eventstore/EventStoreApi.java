// Stand-in for Firebase transport's EventStore and SynchronizationGuard.
package eventstore;

import java.util.ArrayList;

import sync.CriticalSection;
import transport.RequestContext;

public interface EventStoreApi {
    ArrayList loadBatch(RequestContext context);

    Object runCriticalSection(CriticalSection section);
}
