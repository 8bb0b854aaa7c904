// Stand-in for Firebase transport's LogEventDropped.Reason.
package reasons;

public enum DropReason {
    INVALID_PAYLOD
}
