/*
 * Applies a chosen language list. When c0.c_2.b() holds, it goes to the platform LocaleManager;
 * otherwise it is kept in LocaleStore, its tags are saved and every running activity is recreated
 * so register applies it.
 */
package app.dispatch;

import android.app.Activity;

import java.util.ArrayList;

/* Sets the app's own language: an empty list follows the system. */
public final class LanguageManager {
    public static void apply(c0.i_2 locales) {
        if (c0.c_2.b()) {
            Object localeManager = LocaleStore.getLocaleManager();
            // With no registered activity there is no manager, and the list is dropped.
            if (localeManager != null) {
                LocaleBridge.setApplicationLocales(localeManager, locales.a.a);
            }
            return;
        }
        LocaleStore.storedLocales = locales;
        // The loop walks a snapshot of the registered activities.
        ArrayList<Activity> activities = new ArrayList<>(LocaleStore.running);
        if (!activities.isEmpty()) {
            // The first activity's preferences hold the tags for later cold starts.
            activities.get(0).getSharedPreferences(LocaleStore.PREFS, Activity.MODE_PRIVATE).edit()
                    .putString("tags", locales.a.a.toLanguageTags()).apply();
        }
        for (Activity activity : activities) {
            activity.recreate();
        }
    }
}
