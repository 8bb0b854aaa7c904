// Stand-in for Firebase Messaging's RemoteMessage: its data bundle and notification part (keys gcm.n.title, gcm.n.body).
package o6;

import android.os.Bundle;

public final class s_2 {
    public final Bundle a;

    public s_2(Bundle a) {
        this.a = a;
    }

    /** The notification part, or null when the message carries none. */
    public Notification b() {
        return a.containsKey("gcm.n.title") || a.containsKey("gcm.n.body")
                ? new Notification(a.getString("gcm.n.title"), a.getString("gcm.n.body")) : null;
    }

    public static final class Notification {
        public final String a;
        public final String b;

        Notification(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
