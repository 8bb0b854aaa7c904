// Stand-in for a measurement flag group's interface.
package com.google.android.gms.internal.measurement;

public interface b4_2 {
}
