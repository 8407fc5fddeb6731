// Stand-in for the Firebase Instance ID class of this name: the token is a random string made once per process and kept.
package com.google.firebase.iid;

import java.util.UUID;

public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = "stand-in-token-" + UUID.randomUUID();
        }
        return token;
    }
}
