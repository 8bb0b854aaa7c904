// Stand-in for the measurement flag group's memoized supplier: holds the group instance.
package com.google.android.gms.internal.measurement;

public final class GroupHolder {
    public final Object q;

    public GroupHolder(Object group) {
        this.q = group;
    }
}
