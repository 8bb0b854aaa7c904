// Stand-in for Firebase's FirebaseApp: the default app, made on first use from the running Application (as FirebaseInitProvider would).
package r5;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public final class f_2 {
    private static f_2 defaultApp;

    public final Context a;

    private f_2(Context a) {
        this.a = a;
    }

    public static synchronized f_2 b() {
        Application current = ActivityThread.currentApplication();
        if (defaultApp == null || (current != null && defaultApp.a != current)) {
            if (current == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            defaultApp = new f_2(current);
        }
        return defaultApp;
    }
}
