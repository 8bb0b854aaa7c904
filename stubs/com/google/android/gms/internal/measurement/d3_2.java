// Stand-in for Play services' measurement flag factory: one flag per slot, made on first use.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ConcurrentHashMap;

public final class d3_2 {
    public static final d3_2 a = new d3_2();
    private final ConcurrentHashMap<Integer, PhenotypeFlag> slots = new ConcurrentHashMap<>();

    public PhenotypeFlag f(int slot, long defaultValue, String name) {
        return slots.computeIfAbsent(slot, s -> new PhenotypeFlag(name, defaultValue));
    }

    public PhenotypeFlag h(String name, int slot, String defaultValue) {
        return slots.computeIfAbsent(slot, s -> new PhenotypeFlag(name, defaultValue));
    }
}
