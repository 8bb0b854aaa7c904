// Stand-in for androidx.appcompat's AppCompatActivity: the base of the app's activities.
package compat;

import android.app.Activity;

public class CompatActivity extends Activity {
}
