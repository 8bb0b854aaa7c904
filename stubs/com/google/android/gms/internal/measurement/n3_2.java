// Stand-in for a measurement flag group: its flags and their defaults.
package com.google.android.gms.internal.measurement;

public final class n3_2 implements m3_2 {
    public static final PhenotypeFlag a = new PhenotypeFlag("measurement.toggle_extra", false);
}
