// Stand-in for Firebase messaging's intent handler: processes one delivered intent.
package jobs;

import android.content.Intent;

public interface IntentProcessor {
    void process(Intent intent);
}
