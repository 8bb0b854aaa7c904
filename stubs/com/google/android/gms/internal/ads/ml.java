// Stand-in for the Mobile Ads SDK's initialization gates.
package com.google.android.gms.internal.ads;

public final class ml {
    public static final jk a = new jk("gads:init:init_on_bg_thread", Boolean.TRUE);
    public static final jk b = new jk("gads:init:init_on_single_bg_thread", Boolean.FALSE);
}
