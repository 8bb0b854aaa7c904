// Stand-in for Play Billing's BillingClientStateListener.
package playbilling;

public interface BillingStateListener {
    void onSetupFinished(BillingOutcome result);

    void onDisconnected();
}
