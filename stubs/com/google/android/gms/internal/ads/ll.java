// Stand-in for the Mobile Ads SDK's debug-logging gate.
package com.google.android.gms.internal.ads;

public final class ll {
    public static final jk a = new jk("gads:debug_logging_feature:enable", Boolean.TRUE);
}
