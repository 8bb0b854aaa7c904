// Stand-in for androidx ActivityCompat: runtime permission requests.
package v;

import android.app.Activity;

public final class d_2 {
    private d_2() {
    }

    public static void d(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (permission == null || permission.isEmpty()) {
                throw new IllegalArgumentException("Permission request must not contain null or empty values");
            }
        }
        // Unlike androidx, there is no delegate and no fallback below API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
