// Stand-in for the Mobile Ads SDK's remote interstitial: a blank full-screen dialog, closed by a tap or back.
package remote;

import android.app.Activity;
import android.app.Dialog;
import android.os.RemoteException;
import android.view.View;

import ads.AdLoadError;

public final class RemoteAdClient {
    private FullScreenCallbackWrapper callback;
    private boolean shown;

    // The ad unit id picks no content here: every ad is the same blank screen.
    public RemoteAdClient(String adUnitId) {
    }

    public void setFullScreenContentCallback(FullScreenCallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }

    public void show(Activity activity) throws RemoteException {
        if (shown || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onFailedToShow(new AdLoadError(shown ? "The ad has already been shown." : "The activity is not running."));
            }
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View blank = new View(activity);
        blank.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(blank);
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.onDismissed();
        });
        dialog.show();
        if (callback != null) callback.onShowed();
    }
}
