/*
 * Bundles several unrelated callbacks into one class: each interface method reads the two stored
 * objects as its own argument types, and kind picks a branch only in execute and create. The task
 * callbacks forward an intent to a handler or remove a finished request key from a tracker. The
 * database function builds a batch of stored events, tops it up from other priorities and attaches
 * metadata rows, while execute either deletes events by id or records drop counts. The
 * product-details callback hands off to PurchaseFlowRunnable on the UI thread, and create either
 * builds a platform LibraryVersion value or traces a component factory call.
 */
package app.ixnorio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.os.Trace;

import com.wellanor.ixnorio.getProVersionActivity;
import com.google.android.gms.internal.measurement.ff;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import builders.ContextBuilder;
import components.Component;
import components.ComponentFactory;
import enums.Priority;
import events.EventBuilder;
import eventstore.DatabaseFunction;
import eventstore.EventCounter;
import eventstore.EventStore;
import eventstore.EventStoreConfig;
import eventstore.Metadata;
import eventstore.PersistedEvent;
import messaging.IntentHandler;
import messaging.RequestTracker;
import platform.PlatformInfo;
import playbilling.BillingOutcome;
import playbilling.PlayBillingClient;
import playbilling.ProductDetailsCallback;
import reasons.DropReason;
import results.ProductDetailsResult;
import sync.CriticalSection;
import tasks.CompleteListener;
import tasks.Continuation;
import tasks.Task;
import transport.Event;
import transport.RequestContext;
import upload.Uploader;
import versions.LibraryVersion;

public final class MultiTaskAction implements CompleteListener, ProductDetailsCallback, Continuation, ComponentFactory, CriticalSection, DatabaseFunction {
   /**
    * The meaning of first and second depends on which interface method is called, so the
    * constructor arguments must match the method the instance is used as.
    */
   public final Object first;
   public final Object second;
   /**
    * Selects the branch in execute and create; the other methods ignore it.
    */
   public final int kind;

   public MultiTaskAction(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public void onComplete(Task result) {
      ((IntentHandler)this.first).handle((Intent)this.second);
   }

   @Override
   public Object then(Task task) {
      RequestTracker registry = (RequestTracker)this.first;
      String key = (String)this.second;
      // Removal holds the tracker's lock, matching any other code that synchronizes on it; the
      // task passes through unchanged.
      synchronized(registry) {
         registry.pending.remove(key);
         return task;
      }
   }

   @Override
   public Object apply(Object db) {
      EventStore storage = (EventStore)this.first;
      RequestContext request = (RequestContext)this.second;
      SQLiteDatabase database = (SQLiteDatabase)db;
      EventStoreConfig config = storage.config;
      // Loads up to loadBatchSize events of the request's own priority first.
      ArrayList events = storage.loadEvents(database, request, config.loadBatchSize);

      // Fill the remaining batch with events of the other priorities.
      for (Priority otherPriority : Priority.values()) {
         if (otherPriority != request.priority) {
            // Example: with loadBatchSize 200 and 150 events already loaded, the next priority may
            // add at most 50; once the batch is full, the loop stops.
            int remainingLimit = config.loadBatchSize - events.size();
            if (remainingLimit <= 0) {
               break;
            }

            // The query copies the backend name and extras from the request and changes only the
            // priority.
            ContextBuilder queryBuilder = RequestContext.builder();
            queryBuilder.setBackendName(request.backendName);
            if (otherPriority == null) {
               throw new NullPointerException("Null priority");
            }

            queryBuilder.priority = otherPriority;
            queryBuilder.extras = request.extras;
            RequestContext lowerPriorityRequest = queryBuilder.build();
            events.addAll(storage.loadEvents(database, lowerPriorityRequest, remainingLimit));
         }
      }

      // Maps each event id, as a boxed Long, to the set of its name/value metadata pairs.
      HashMap eventIdToMetadata = new HashMap();
      // Builds a clause such as event_id IN (3,7,9) from the loaded ids, with a comma between ids
      // but none after the last.
      StringBuilder idsForQuery = new StringBuilder("event_id IN (");

      for (int i = 0; i < events.size(); i++) {
         idsForQuery.append(((PersistedEvent)events.get(i)).id);
         if (i < events.size() - 1) {
            idsForQuery.append(',');
         }
      }

      idsForQuery.append(')');
      // The ids are embedded as numbers in the selection, so no selection arguments are passed.
      Cursor cursor = database.query(
         "event_metadata",
         new String[]{"event_id", "name", "value"},
         idsForQuery.toString(),
         null,
         null,
         null,
         null
      );

      try {
         while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // The key is the boxed cursor long, the same type used for lookup below, so get and
            // containsKey match.
            Set metadata = (Set)eventIdToMetadata.get(eventId);
            if (metadata == null) {
               metadata = new HashSet();
               eventIdToMetadata.put(eventId, metadata);
            }

            metadata.add(new Metadata(cursor.getString(1), cursor.getString(2)));
         }
      } finally {
         // Closed in finally so the cursor is released even if reading a row throws.
         cursor.close();
      }

      ListIterator eventIter = events.listIterator();

      while (eventIter.hasNext()) {
         PersistedEvent event = (PersistedEvent)eventIter.next();
         long eventKeyValue = event.id;
         // Events without metadata rows are left as loaded.
         if (eventIdToMetadata.containsKey(eventKeyValue)) {
            EventBuilder eventBuilder = event.payload.toBuilder();

            for (Metadata metadata : (Set<Metadata>)eventIdToMetadata.get(eventKeyValue)) {
               eventBuilder.addMetadata(metadata.name, metadata.value);
            }

            RequestContext eventRequestWithMetadata = event.context;
            Event eventWithMetadata = eventBuilder.build();
            // set replaces the element in place, so the batch order is kept while the event is
            // rebuilt with its metadata attached.
            eventIter.set(new PersistedEvent(eventKeyValue, eventRequestWithMetadata, eventWithMetadata));
         }
      }

      return events;
   }

   @Override
   public Object execute() {
      switch(this.kind) {
         case 5:
            {
               // Kind 5 deletes the given events by id.
               Uploader syncTask = (Uploader)this.first;
               Iterable unsentEvents = (Iterable)this.second;
               EventStore eventStorage = (EventStore) syncTask.eventStore;
               // An empty id set returns early, so no DELETE is compiled.
               if (!unsentEvents.iterator().hasNext()) {
                  return null;
               } else {
                  // The id list is inlined into the SQL by EventStore.toInClause.
                  String deleteEvents = "DELETE FROM events WHERE _id in " + EventStore.toInClause(unsentEvents);
                  SQLiteStatement query = eventStorage.getDb().compileStatement(deleteEvents);
                  query.execute();
                  return null;
               }
            }
         default:
            {
               // Any other kind records drop counts, one entry per event name.
               Uploader requirementsCheckTask = (Uploader)this.first;
               HashMap missingRequirementsEventsWithCount = (HashMap)this.second;
               Iterator entries = missingRequirementsEventsWithCount.entrySet().iterator();

               while (entries.hasNext()) {
                  Map.Entry entry = (Map.Entry)entries.next();
                  EventCounter eventStoreWhereSkipped = requirementsCheckTask.eventCounter;
                  // Counts arrive as Integer and are widened to long for recordDropped.
                  long countToRemove = (long)(Integer)entry.getValue();
                  String eventName = (String)entry.getKey();
                  // eventCounter must be an EventStore, or this cast throws ClassCastException.
                  EventStore store = (EventStore)eventStoreWhereSkipped;
                  store.recordDropped(countToRemove, DropReason.INVALID_PAYLOD, eventName);
               }

               return null;
            }
      }
   }

   @Override
   public void onProductDetailsResponse(BillingOutcome result, ProductDetailsResult details) {
      getProVersionActivity activity = (getProVersionActivity)this.first;
      PlayBillingClient billingClient = (PlayBillingClient)this.second;
      int initialState = getProVersionActivity.INITIAL_STATE;
      // runOnUiThread lets PurchaseFlowRunnable touch views whichever thread delivered the product
      // details.
      activity.runOnUiThread(new PurchaseFlowRunnable(activity, details, result, billingClient));
   }

   @Override
   public Object create(ff values) {
      switch(this.kind) {
         case 3:
            {
               String libraryName = (String)this.first;
               PlatformInfo dependency = (PlatformInfo)this.second;
               Context context = (Context)values.a(Context.class);
               String value;
               // The platform kind picks the reported value, and each branch falls back to an
               // empty string when the data is unavailable.
               switch (dependency.kind) {
                  case 9:
                     {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // A null ApplicationInfo yields "" rather than failing.
                        if (applicationInfo != null) {
                           value = String.valueOf(applicationInfo.targetSdkVersion);
                        } else {
                           value = "";
                        }
                        break;
                     }
                  case 10:
                     {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                           value = String.valueOf(applicationInfo.minSdkVersion);
                        } else {
                           value = "";
                        }
                        break;
                     }
                  case 11:
                     {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The checks run in order, so a device reporting both the television and
                        // watch features is reported as "tv"; the embedded feature is checked only
                        // on API 26 and later.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                           value = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                           value = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                           value = "auto";
                        } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                           value = "embedded";
                        } else {
                           value = "";
                        }
                        break;
                     }
                  default:
                     {
                        // The default kind reports the installer package passed through
                        // FirebaseCommonRegistrar.a, or "" when the installer is unknown.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                           value = FirebaseCommonRegistrar.a(installerPackageName);
                        } else {
                           value = "";
                        }
                        break;
                     }
               }

               return new LibraryVersion(libraryName, value);
            }
         default:
            {
               // Other kinds wrap the component's factory call in a named trace section.
               String traceName = (String)this.first;
               Component task = (Component)this.second;

               try {
                  Trace.beginSection(traceName);
                  Object created = task.factory.create(values);
                  return created;
               } finally {
                  // endSection runs in finally, so begin and end stay paired even if the factory
                  // throws.
                  Trace.endSection();
               }
            }
      }
   }
}
