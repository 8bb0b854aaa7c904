// Stand-in for the Mobile Ads SDK's client config: its flag store gives a stored override or the flag's default.
package adsclient;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.jk;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        private volatile SharedPreferences overrides;

        public void load(Context context) {
            overrides = context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
        }

        public Object a(jk flag) {
            SharedPreferences prefs = overrides;
            Object value = prefs == null ? null : prefs.getAll().get(flag.name);
            return value != null ? value : flag.defaultValue;
        }
    }
}
