// Stand-in for the Mobile Ads SDK's interstitial ad: shows through its remote client.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.RemoteException;

import interstitial.InterstitialAdBase;
import logging.AdLog;
import remote.RemoteAdClient;

public final class op extends InterstitialAdBase {
    public final RemoteAdClient c;

    public op(RemoteAdClient c) {
        this.c = c;
    }

    @Override
    public void b(Activity activity) {
        try {
            c.show(activity);
        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
        }
    }
}
