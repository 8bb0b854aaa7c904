// Stand-in for the Mobile Ads SDK's debug-logging state; read and written under lock.
package adlogging;

public final class DebugLogSettings {
    public static final Object lock = new Object();
    public static boolean enabled;
}
