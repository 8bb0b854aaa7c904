// Stand-in for Firebase transport's ClientHealthMetricsStore: counts dropped events.
package eventstore;

import reasons.DropReason;

public interface EventCounter {
    void recordDropped(long count, DropReason reason, String logSource);
}
