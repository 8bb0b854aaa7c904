// Stand-in for Play Billing's BillingFlowParams (builder fields as the app sets them).
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.play_billing.r_2;

import java.util.ArrayList;

import handlers.KindedHandler;

public final class t6_2 {
    public boolean q;
    public KindedHandler r;
    public r_2 s;
    public ArrayList t;

    public t6_2(int kind) {
    }
}
