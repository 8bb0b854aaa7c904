// Stand-in for Firebase transport's Uploader: the store work that follows an upload.
package upload;

import java.util.HashMap;

import app.ixnorio.ui.MultiTaskAction;
import eventstore.EventCounter;
import eventstore.EventStoreApi;

public final class Uploader {
    public final EventStoreApi eventStore;
    public final EventCounter eventCounter;

    public Uploader(EventStoreApi eventStore, EventCounter eventCounter) {
        this.eventStore = eventStore;
        this.eventCounter = eventCounter;
    }

    // Deletes the sent PersistedEvents.
    public void deleteEvents(Iterable events) {
        eventStore.runCriticalSection(new MultiTaskAction(this, 5, events));
    }

    // Records event name -> Integer count as dropped for an invalid payload.
    public void recordInvalid(HashMap counts) {
        eventStore.runCriticalSection(new MultiTaskAction(this, 6, counts));
    }
}
