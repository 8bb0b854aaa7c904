// Stand-in for Play Billing's bundled immutable collection (Guava-like, shaded).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public class p_2 extends AbstractList<Object> {
    final Object[] items;

    p_2(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
