// Stand-in for a measurement flag group's holder.
package com.google.android.gms.internal.measurement;

public final class l3_2 {
    public static final l3_2 r = new l3_2();
    public final GroupHolder q = new GroupHolder(new n3_2());
}
