// Stand-in for a measurement flag group's holder.
package com.google.android.gms.internal.measurement;

public final class o3_2 {
    public static final o3_2 r = new o3_2();
    public final GroupHolder q = new GroupHolder(new q3_2());
}
