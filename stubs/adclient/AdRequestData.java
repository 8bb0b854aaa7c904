// Stand-in for the Mobile Ads SDK's ad request parcel: extras and targeting.
package adclient;

import android.os.Bundle;

public final class AdRequestData {
    public final Bundle extras;
    public final AdTarget target;
    public final String targetId;

    public AdRequestData(Bundle extras, AdTarget target, String targetId) {
        this.extras = extras;
        this.target = target;
        this.targetId = targetId;
    }
}
