// Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener.
package adsclient;

import java.util.Map;

public interface OnInitializationCompleteListener {
    /** status: adapter class name to whether it is ready. */
    void onInitializationComplete(Map<String, Boolean> status);
}
