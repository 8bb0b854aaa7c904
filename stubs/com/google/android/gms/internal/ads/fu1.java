// Stand-in for a library helper that builds a blur RenderEffect (API 31+).
package com.google.android.gms.internal.ads;

import android.graphics.RenderEffect;
import android.graphics.Shader;

public final class fu1 {
    public static RenderEffect f(float radiusX, float radiusY) {
        return RenderEffect.createBlurEffect(radiusX, radiusY, Shader.TileMode.CLAMP);
    }
}
