package app.ixnorio.ui;

import android.content.SharedPreferences;

import z4.OnSuccessListener;

/** Kind 1: once the topic subscription succeeded, records it so later starts skip it. */
public final class TopicSubscribedListener implements OnSuccessListener {
    public final SharedPreferences prefs;

    public TopicSubscribedListener(int kind, SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void a(Object result) {
        prefs.edit().putBoolean("subscribed_to_topic", true).apply();
    }
}
