// Stand-in for the Mobile Ads SDK's full-screen overlay: the activity showing the ad and how it closed.
package overlay;

import android.app.Activity;

public class OverlayController {
    public final Activity activity;
    /** 0 open; 2 closed by the close button. */
    public int closeState;

    public OverlayController(Activity activity) {
        this.activity = activity;
    }
}
