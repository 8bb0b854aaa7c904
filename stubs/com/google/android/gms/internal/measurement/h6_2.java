// Stand-in for Play services' measurement parcel helper.
package com.google.android.gms.internal.measurement;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class h6_2 {
    // Throws when the call left data unread.
    public static void d(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
