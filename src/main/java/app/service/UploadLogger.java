package app.service;

import android.util.Log;

/** Upload log channels; the message comes last, after its two values. */
public final class UploadLogger {
    public final Channel warning = new Channel();

    // Marks an app id in a message.
    public static Object wrapAppId(String appId) {
        return appId == null ? null : "'" + appId + "'";
    }

    public static final class Channel {
        public void log(Object first, Object second, String message) {
            Log.w("Upload", message + ", " + first + ", " + second);
        }
    }
}
