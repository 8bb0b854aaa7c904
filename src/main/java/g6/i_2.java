package g6;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The app's notification channel for push messages. */
public final class i_2 {
    public static NotificationChannel b() {
        NotificationChannel channel = new NotificationChannel("default_channel", "Default", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Messages from the app");
        return channel;
    }
}
