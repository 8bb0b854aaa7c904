// Stand-in for androidx.core's LocaleListCompat: a list of locales, empty = the system language.
package c0;

import android.os.LocaleList;

public final class i_2 {
    public static final i_2 b = new i_2(new j_2(LocaleList.getEmptyLocaleList()));
    public final j_2 a;

    public i_2(j_2 a) {
        this.a = a;
    }

    /* From comma-separated language tags; "" gives the empty list. */
    public static i_2 fromCode(String tags) {
        return new i_2(new j_2(LocaleList.forLanguageTags(tags)));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i_2 && a.a.equals(((i_2) o).a.a);
    }

    @Override
    public int hashCode() {
        return a.a.hashCode();
    }
}
