package app.ixnorio.ui;

/** Work that waits for the billing connection (BillingHelper.runWhenReady). */
public interface PendingRequest {
    void onReady();
}
