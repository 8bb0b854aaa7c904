/*
 * Handles incoming messages that carry a notification payload by posting them on
 * "default_channel". Messages without one are ignored. On Android O and later the channel is
 * created first, because notifications need one there. Every post uses id 1, so each new message
 * replaces the previous notification.
 */
package com.wellanor.ixnorio;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.ixnorio.ui.NotificationChannels;

import o6.s_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public final void c(s_2 msg) {
        if (msg.b() != null) {
            String title = msg.b().a;
            String body = msg.b().b;

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(NotificationChannels.defaultChannel());
            }

            v.s_2 builder = new v.s_2(this, "default_channel");
            builder.e = v.s_2.b(title);
            builder.f = v.s_2.b(body);
            builder.s.icon = android.R.drawable.ic_dialog_info;
            builder.c(true);

            manager.notify(1, builder.a());
        }
    }
}
