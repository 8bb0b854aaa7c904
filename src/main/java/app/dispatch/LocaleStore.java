package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/* The app's chosen languages below API 33 and the running activities they apply to. */
public final class LocaleStore {
    static final String PREFS = "app_locales";
    static final Set<Activity> running = Collections.newSetFromMap(new WeakHashMap<>());
    /* null until a language is chosen; an empty list means the system language. */
    public static c0.i_2 storedLocales;

    public static void register(Activity activity) {
        running.add(activity);
        if (c0.c_2.b()) {
            return;
        }
        if (storedLocales == null) {
            String tags = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE).getString("tags", null);
            if (tags == null) {
                return;
            }
            storedLocales = c0.i_2.fromCode(tags);
        }
        Resources res = activity.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        LocaleList locales = storedLocales.a.a;
        config.setLocales(locales.isEmpty() ? Resources.getSystem().getConfiguration().getLocales() : locales);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public static void unregister(Activity activity) {
        running.remove(activity);
    }

    /* The platform LocaleManager (API 33+), reached through any running activity. */
    public static Object getLocaleManager() {
        for (Activity activity : running) {
            return activity.getSystemService(Context.LOCALE_SERVICE);
        }
        return null;
    }
}
