// Stand-in for a measurement flag group: its flags and their defaults.
package com.google.android.gms.internal.measurement;

public final class q3_2 implements p3_2 {
    public static final PhenotypeFlag a = new PhenotypeFlag("measurement.string_setting_primary", "");
    public static final PhenotypeFlag b = new PhenotypeFlag("measurement.string_setting_secondary", "");
    public static final PhenotypeFlag c = new PhenotypeFlag("measurement.string_setting_tertiary", "");
}
