// Stand-in for androidx.appcompat's AppCompatActivity: the base of the app's activities.
package compat;

import android.app.Activity;
import android.os.Bundle;

import app.dispatch.LocaleStore;

public class CompatActivity extends Activity {
    // Like AppCompat's delegate: the app's own language follows every running activity.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleStore.register(this);
    }

    @Override
    protected void onDestroy() {
        LocaleStore.unregister(this);
        super.onDestroy();
    }
}
