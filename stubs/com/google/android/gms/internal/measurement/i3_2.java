// Stand-in for a measurement flag group's interface.
package com.google.android.gms.internal.measurement;

public interface i3_2 {
}
