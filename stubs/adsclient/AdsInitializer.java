// Stand-in for the Mobile Ads SDK's MobileAds initializer singleton.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import adsutil.AdsLog;

public final class AdsInitializer {
    private static AdsInitializer instance;

    public final Object lock = new Object();
    public final Object settingManagerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<OnInitializationCompleteListener> initListeners = new ArrayList<>();
    public MobileAdsSettingManager settingManager;
    public FormatLoader interstitialLoader;
    public FormatLoader rewardedLoader;
    public FormatLoader appOpenLoader;

    public static synchronized AdsInitializer getInstance() {
        if (instance == null) instance = new AdsInitializer();
        return instance;
    }

    /**
     * The context goes unused and the manager is made in-process, unlike the Mobile Ads SDK, which
     * gets a remote setting manager through the context.
     */
    public void ensureSettingManager(Context context) throws RemoteException {
        synchronized (settingManagerLock) {
            if (settingManager == null) settingManager = new MobileAdsSettingManager();
        }
    }

    public void initializeAds() {
        synchronized (settingManagerLock) {
            if (settingManager == null) {
                AdsLog.error("MobileAds initialization failed: no setting manager.", null);
                return;
            }
            settingManager.initialize();
        }
    }

    /** The SDK itself is the only adapter: the app bundles no mediation adapters. */
    public Map<String, Boolean> getInitializationStatus() {
        MobileAdsSettingManager manager = settingManager;
        return Collections.singletonMap("com.google.android.gms.ads.MobileAds", manager != null && manager.initialized);
    }
}
