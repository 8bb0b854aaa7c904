package androidx.activity;

import app.ixnorio.ui.BillingHelper;
import com.wellanor.ixnorio.MainActivity;

/** Kind 4: a scheduled billing reconnect. Kind 6: the ads SDK is ready. */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4) {
            BillingHelper helper = (BillingHelper) target;
            helper.retryScheduled = false;
            helper.connect();
        } else {
            MainActivity activity = (MainActivity) target;
            activity.adsInitialized = true;
            activity.refreshProVisibility();
        }
    }
}
