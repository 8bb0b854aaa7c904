// Stand-in for the Mobile Ads SDK's client logger: writes to the Android log.
package adlogging;

import android.util.Log;

public final class AdLogger {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message, Throwable cause) {
        Log.w("Ads", message, cause);
    }
}
