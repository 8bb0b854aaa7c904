// Stand-in for the Mobile Ads SDK's client logger.
package logging;

import android.util.Log;

public final class AdLog {
    public static void logError(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
