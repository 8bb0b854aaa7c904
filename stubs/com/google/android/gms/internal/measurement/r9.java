// Stand-in for Play services' MeasurementBatch message: its encoded bytes.
package com.google.android.gms.internal.measurement;

public final class r9 {
    private final byte[] encoded;

    public r9(byte[] encoded) {
        this.encoded = encoded.clone();
    }

    public byte[] a() {
        return encoded.clone();
    }
}
