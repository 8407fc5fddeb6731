// Stand-in for the Firebase Cloud Messaging class of this name: a data map, built by a run with RemoteMessage.Builder; it never carries a notification part.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;

    private RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Always null: Builder makes data-only messages. */
    public Notification getNotification() {
        return null;
    }

    /** The notification part of a message; never present here. */
    public static final class Notification {
        private Notification() {
        }
    }

    public static final class Builder {

        private final Map<String, String> data = new LinkedHashMap<>();

        /** The address is not used: nothing is sent anywhere. */
        public Builder(String to) {
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        /** Replaces all data added so far. */
        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(data);
        }
    }
}
