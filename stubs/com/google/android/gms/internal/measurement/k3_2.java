// Stand-in for a measurement flag group: its flags and their defaults.
package com.google.android.gms.internal.measurement;

public final class k3_2 implements i3_2 {
    public static final PhenotypeFlag a = new PhenotypeFlag("measurement.toggle_primary", false);
    public static final PhenotypeFlag b = new PhenotypeFlag("measurement.toggle_secondary", false);
}
