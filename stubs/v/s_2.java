// Stand-in for androidx NotificationCompat.Builder: e title, f text, s the notification's fixed fields.
package v;

import android.app.Notification;
import android.content.Context;

public final class s_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context a;
    public final String channelId;
    public CharSequence e;
    public CharSequence f;
    public final Notification s = new Notification();

    public s_2(Context a, String channelId) {
        this.a = a;
        this.channelId = channelId;
        s.when = System.currentTimeMillis();
    }

    /** Truncates overlong text. */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > MAX_CHARSEQUENCE_LENGTH ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : text;
    }

    /** Auto-cancel: the notification goes away when tapped. */
    public void c(boolean autoCancel) {
        if (autoCancel) s.flags |= Notification.FLAG_AUTO_CANCEL;
        else s.flags &= ~Notification.FLAG_AUTO_CANCEL;
    }

    public Notification a() {
        // Only icon, time, title, text and flags carry over, and this constructor needs API 26,
        // unlike NotificationCompat, which also supports older releases.
        Notification.Builder builder = new Notification.Builder(a, channelId)
                .setSmallIcon(s.icon)
                .setWhen(s.when)
                .setContentTitle(e)
                .setContentText(f);
        Notification built = builder.build();
        built.flags |= s.flags;
        return built;
    }
}
