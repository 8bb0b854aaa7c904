// Stand-in for a measurement flag group: its flags and their defaults.
package com.google.android.gms.internal.measurement;

public final class c4_2 implements b4_2 {
    public static final PhenotypeFlag a = new PhenotypeFlag("measurement.toggle_additional", false);
}
