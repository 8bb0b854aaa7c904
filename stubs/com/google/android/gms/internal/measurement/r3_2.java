// Stand-in for a measurement flag group's holder.
package com.google.android.gms.internal.measurement;

public final class r3_2 {
    public static final r3_2 r = new r3_2();
    public final GroupHolder q = new GroupHolder(new t3());
}
