// Stand-in for Play Billing's BillingResult: the response code of a billing call (0 = OK).
package playbilling;

public final class BillingOutcome {
    public final int responseCode;

    public BillingOutcome(int responseCode) {
        this.responseCode = responseCode;
    }
}
