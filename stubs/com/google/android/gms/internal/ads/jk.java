// Stand-in for a Mobile Ads SDK flag: a name and a default, read through the client flag store.
package com.google.android.gms.internal.ads;

import adsclient.ClientConfig;

public final class jk {
    public final String name;
    public final Object defaultValue;

    public jk(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object r() {
        return ClientConfig.instance.flags.a(this);
    }
}
