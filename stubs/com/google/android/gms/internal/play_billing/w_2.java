// Stand-in for Play Billing's bundled RegularImmutableList (shaded); u is the empty list.
package com.google.android.gms.internal.play_billing;

public final class w_2 extends r_2 {
    public static final w_2 u = new w_2();

    private w_2() {
        super(new Object[0]);
    }
}
