// Stand-in for Play services' phenotype flag: a named setting whose override wins over its default.
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.service.FlagRegistry;

public final class PhenotypeFlag {
    // Overrides by flag name, as text; read in the type of the flag's default.
    public static final Map<String, String> overrides = new ConcurrentHashMap<>();
    public final String name;
    public final Object defaultValue;

    public PhenotypeFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        FlagRegistry.entries.add(this);
    }

    // An override that does not read as the default's type gives the default.
    public Object get() {
        String value = overrides.get(name);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue instanceof Long) {
            try {
                return Long.valueOf(value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        if (defaultValue instanceof Boolean) {
            return value.equals("true") ? Boolean.TRUE : value.equals("false") ? Boolean.FALSE : defaultValue;
        }
        return value;
    }
}
