// Stand-in for the Mobile Ads SDK's (remote) setting manager: here initialization happens in-process.
package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.re0;
import com.google.android.gms.internal.ads.sq;

public final class MobileAdsSettingManager {
    public re0 initListener;
    public volatile boolean initialized;

    public void setInitListener(re0 listener) throws RemoteException {
        this.initListener = listener;
    }

    /** The app bundles no mediation adapters, so there is nothing to create. */
    public void setAdapterCreator(sq creator) throws RemoteException {
    }

    /** Marks the SDK initialized once and tells the init listener. */
    public void initialize() {
        if (initialized) return;
        initialized = true;
        if (initListener != null) initListener.run();
    }
}
