// Stand-in for Firebase Messaging's intent callback: handles an intent once its work is done.
package messaging;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
