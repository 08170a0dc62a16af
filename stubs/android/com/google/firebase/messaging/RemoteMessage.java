// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push message's data payload.
// The start or a test makes one from a map and hands it to FirebaseMessaging.deliver.
package com.google.firebase.messaging;

import androidx.collection.ArrayMap;

import java.util.Map;

public class RemoteMessage {

    private final ArrayMap<String, String> data = new ArrayMap<>();

    public RemoteMessage(Map<String, String> data) {
        this.data.putAll(data);
    }

    public Map<String, String> getData() {
        return data;
    }
}
