// Stand-in for Play Billing's bundled ImmutableList (shaded): a read-only copy of a collection.
package com.google.android.gms.internal.play_billing;

import java.util.Collection;

public class r_2 extends p_2 {
    public static final p_2 r = new p_2(new Object[0]);

    r_2(Object[] items) {
        super(items);
    }

    public static r_2 j(Collection items) {
        return items.isEmpty() ? w_2.u : new r_2(items.toArray());
    }
}
