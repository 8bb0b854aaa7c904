// Stand-in for the Mobile Ads SDK's mediation adapter creator: the app bundles no adapters, so it creates none.
package com.google.android.gms.internal.ads;

public final class sq {
}
