package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (the real library is not served here). No config server is
 * reachable, so a fetch completes as a successful fetch of an empty config: after activation every
 * key reads as its default, 0 for getDouble, as the real one gives for a key it lacks.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    /** The active config's values: the fetched config is empty, so none. */
    private final Map<String, Double> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    /** Fetches the (empty) server config; the task completes on the main thread. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Task.succeeded();
    }

    public boolean activateFetched() {
        return true;
    }

    public double getDouble(String key) {
        Double value = values.get(key);
        return value == null ? 0 : value;
    }
}
