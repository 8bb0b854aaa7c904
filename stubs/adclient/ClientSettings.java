// Stand-in for the Mobile Ads SDK's client settings: flags read from the client flag store.
package adclient;

import com.google.android.gms.internal.ads.jk;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(jk flag) {
            return flag.r();
        }
    }
}
