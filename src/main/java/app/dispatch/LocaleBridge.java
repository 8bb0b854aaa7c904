/*
 * Casts an untyped manager object to the platform LocaleManager to read or set the app's locale
 * list, so callers can hold it as Object.
 */
package app.dispatch;

import android.app.LocaleManager;
import android.os.LocaleList;

/* Calls on the platform LocaleManager, API 33+ only. */
public final class LocaleBridge {
    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
