// Stand-in for Firebase Messaging's FirebaseMessaging: topic subscriptions are recorded locally, no network.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import r5.f_2;
import z4.m_2;

public final class FirebaseMessaging {
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static FirebaseMessaging instance;

    public final f_2 app;
    /** Completes with the topics subscriber (this instance) once it is set up. */
    public final m_2 h = new m_2();

    private FirebaseMessaging(f_2 app) {
        this.app = app;
        h.n(this);
    }

    public static synchronized FirebaseMessaging getInstance(f_2 app) {
        if (instance == null || instance.app != app) instance = new FirebaseMessaging(app);
        return instance;
    }

    /** Subscribes to a topic: the returned task completes once it is recorded. */
    public m_2 a(String topic) {
        m_2 task = new m_2();
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            task.m(new IllegalArgumentException("Invalid topic name: " + topic));
            return task;
        }
        SharedPreferences prefs = app.a.getSharedPreferences("com.google.firebase.messaging.topics", Context.MODE_PRIVATE);
        Set<String> topics = new HashSet<>(prefs.getStringSet("topics", new HashSet<>()));
        topics.add(topic);
        prefs.edit().putStringSet("topics", topics).apply();
        task.n(null);
        return task;
    }
}
