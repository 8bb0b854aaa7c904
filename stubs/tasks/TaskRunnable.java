// Stand-in for the Mobile Ads SDK's small-task runnable; kind 11 reports a named event with its pairs.
package tasks;

import android.util.Pair;

import com.google.android.gms.internal.ads.nd0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TaskRunnable implements Runnable {
    public final nd0 sink;
    public final String event;
    public final Pair[] pairs;

    public TaskRunnable(nd0 sink, String event, Pair[] pairs, int kind) {
        this.sink = sink;
        this.event = event;
        this.pairs = pairs;
    }

    @Override
    public void run() {
        Map<String, String> params = new LinkedHashMap<>();
        for (Pair pair : pairs) {
            params.put(String.valueOf(pair.first), String.valueOf(pair.second));
        }
        sink.a(event, params);
    }
}
