// Stand-in for the Mobile Ads SDK's initialization task run on one of its executors.
package adsclient;

public final class InitTask implements Runnable {
    public final AdsInitializer initializer;

    public InitTask(AdsInitializer initializer, int kind) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        initializer.initializeAds();
    }
}
