// Stand-in for Firebase's ComponentContainer: gives the instance registered for a type.
package com.google.android.gms.internal.measurement;

public interface ff {
    Object a(Class type);
}
