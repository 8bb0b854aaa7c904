// Stand-in for a measurement flag group's holder.
package com.google.android.gms.internal.measurement;

public final class a4_2 {
    public static final a4_2 r = new a4_2();
    public final GroupHolder q = new GroupHolder(new c4_2());
}
