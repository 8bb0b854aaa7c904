// Stand-in for Firebase Messaging's subscribe continuation; kind 3 subscribes the topics subscriber to the app's topic.
package j6;

import com.google.firebase.messaging.FirebaseMessaging;

import z4.SuccessContinuation;
import z4.m_2;

public final class g implements SuccessContinuation {
    public g(int kind) {
    }

    @Override
    public m_2 a(Object subscriber) {
        return ((FirebaseMessaging) subscriber).a("all");
    }
}
