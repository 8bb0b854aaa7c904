// Stand-in for WorkManager's log tags.
package common;

public final class Tags {
    public static final String TAG = "WM-Data";
}
