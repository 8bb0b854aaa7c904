// Stand-in for a measurement flag group's holder.
package com.google.android.gms.internal.measurement;

public final class h3_2 {
    public static final h3_2 r = new h3_2();
    public final GroupHolder q = new GroupHolder(new k3_2());
}
