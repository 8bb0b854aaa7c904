// Stand-in for the Mobile Ads SDK's ad request configuration: the request (d) and whether it is served from a preload (s).
package com.google.android.gms.internal.ads;

import adclient.AdRequestData;

public final class tp0 {
    public final AdRequestData d;
    public final boolean s;

    public tp0(AdRequestData d, boolean s) {
        this.d = d;
        this.s = s;
    }
}
