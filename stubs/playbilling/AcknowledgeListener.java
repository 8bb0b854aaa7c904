// Stand-in for Play Billing's AcknowledgePurchaseResponseListener.
package playbilling;

public interface AcknowledgeListener {
    void onAcknowledged(BillingOutcome result);
}
