// Stand-in for Firebase transport's SynchronizationGuard.CriticalSection.
package sync;

public interface CriticalSection {
    Object execute();
}
