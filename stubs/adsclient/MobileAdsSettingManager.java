// Stand-in for the Mobile Ads SDK's (remote) setting manager: here initialization happens in-process.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.re0;
import com.google.android.gms.internal.ads.sq;

public final class MobileAdsSettingManager {
    public final Context context;
    public re0 initListener;
    public sq adapterCreator;
    public volatile boolean initialized;

    public MobileAdsSettingManager(Context context) {
        this.context = context;
    }

    public void setInitListener(re0 listener) throws RemoteException {
        this.initListener = listener;
    }

    public void setAdapterCreator(sq creator) throws RemoteException {
        this.adapterCreator = creator;
    }

    /** Marks the SDK initialized once and tells the init listener. */
    public void initialize() {
        if (initialized) return;
        initialized = true;
        if (initListener != null) initListener.run();
    }
}
