package app.ixnorio.ui;

import com.wellanor.ixnorio.MainActivity;

import java.util.Map;

import adsclient.OnInitializationCompleteListener;

/** Once the ads SDK is ready, tells the activity on the UI thread (ConnectionRunnable kind 6). */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public AdsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(Map<String, Boolean> status) {
        activity.runOnUiThread(new ConnectionRunnable(6, activity));
    }
}
