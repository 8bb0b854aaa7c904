// Stand-in for the Mobile Ads SDK's initialization task run on one of its executors (kind 1 background, 0 worker).
package adsclient;

public final class InitTask implements Runnable {
    public final AdsInitializer initializer;
    public final int kind;

    public InitTask(AdsInitializer initializer, int kind) {
        this.initializer = initializer;
        this.kind = kind;
    }

    @Override
    public void run() {
        initializer.initializeAds();
    }
}
