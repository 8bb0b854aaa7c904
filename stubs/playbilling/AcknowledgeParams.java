// Stand-in for Play Billing's AcknowledgePurchaseParams.
package playbilling;

public final class AcknowledgeParams {
    public String purchaseToken;
}
