// Stand-in for the Firebase Cloud Messaging class of this name: topic subscriptions are only recorded in memory, for a run to read.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final Set<String> TOPICS = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        synchronized (TOPICS) {
            TOPICS.add(topic);
        }
    }

    /** For a run: a copy of the topics subscribed to so far in this process. */
    public static Set<String> getSubscribedTopics() {
        synchronized (TOPICS) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(TOPICS));
        }
    }
}
