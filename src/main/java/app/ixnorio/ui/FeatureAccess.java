package app.ixnorio.ui;

/** Pro-only features. */
public final class FeatureAccess {
    /** Follows the Pro purchase: ProStateUpdater sets it with MainActivity.isPro. */
    public static volatile boolean zoomUnlocked;
}
