/*
 * Builds, but does not register, the channel with id "default_channel" at default importance.
 */
package app.ixnorio.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The app's notification channel for push messages. */
public final class NotificationChannels {
    public static NotificationChannel defaultChannel() {
        // The id must match the one notifications are posted with.
        NotificationChannel channel = new NotificationChannel("default_channel", "Default", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Messages from the app");
        return channel;
    }
}
