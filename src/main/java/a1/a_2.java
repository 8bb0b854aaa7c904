package a1;

import android.content.SharedPreferences;

import z4.OnSuccessListener;

/** Kind 1: once the topic subscription succeeded, records it so later starts skip it. */
public final class a_2 implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(Object result) {
        if (kind != 1) throw new IllegalStateException("Unknown kind " + kind);
        ((SharedPreferences) target).edit().putBoolean("subscribed_to_topic", true).apply();
    }
}
