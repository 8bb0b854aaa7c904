package a1;

import android.content.SharedPreferences;

import z4.OnSuccessListener;

/** Kind 1: once the topic subscription succeeded, records it so later starts skip it. */
public final class a_2 implements OnSuccessListener {
    public final SharedPreferences prefs;

    public a_2(int kind, SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void a(Object result) {
        prefs.edit().putBoolean("subscribed_to_topic", true).apply();
    }
}
