// Stand-in for the Mobile Ads SDK's event reporter: events go to the ads log, never to a network.
package com.google.android.gms.internal.ads;

import java.util.Map;

import adlogging.AdLogger;

public final class nd0 {
    public void a(String event, Map<String, String> params) {
        AdLogger.debug(event + " " + params);
    }
}
