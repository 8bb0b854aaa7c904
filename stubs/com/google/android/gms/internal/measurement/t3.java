// Stand-in for a measurement flag group: its flags and their defaults.
package com.google.android.gms.internal.measurement;

public final class t3 implements s3 {
    public static final PhenotypeFlag a = new PhenotypeFlag("measurement.toggle_optional", false);
}
