// Stand-in for Firebase Messaging's FirebaseMessagingService: a message handed in by intent reaches c(message).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import o6.s_2;

public abstract class FirebaseMessagingService extends Service {
    /** A message arrived (onMessageReceived). */
    public abstract void c(s_2 message);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            c(new s_2(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
