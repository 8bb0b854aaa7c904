// Stand-in for the Mobile Ads SDK's flag registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsclient.ClientConfig;

public final class ok {
    public static final jk nc = new jk("gads:init:use_executor", Boolean.FALSE);
    public static final jk D7 = new jk("gads:csi:event_logging", Boolean.TRUE);

    /** Loads the stored flag overrides. */
    public static void a(Context context) {
        ClientConfig.instance.flags.load(context);
    }
}
