package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (the real library is not served here). No config server is
 * reachable, so this machine serves the config: a fetch reads the Java system properties named
 * remoteconfig.&lt;key&gt; (e.g. -Dremoteconfig.review_prompt=1) and completes successfully. With no
 * such property the fetched config is empty. After activation a key that is absent reads as its
 * default, 0 for getDouble, as the real one gives for a key it lacks.
 */
public class FirebaseRemoteConfig {
    private static final String SERVER = "remoteconfig.";
    private static FirebaseRemoteConfig instance;

    /** The last fetched config's values. */
    private final Map<String, Double> fetched = new HashMap<>();
    /** The active config's values. */
    private final Map<String, Double> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    /** Fetches the server config from the system properties; the task completes on the main thread. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        fetched.clear();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(SERVER)) {
                fetched.put(name.substring(SERVER.length()), Double.valueOf(System.getProperty(name)));
            }
        }
        return Task.succeeded();
    }

    /** Makes the fetched values the active ones. */
    public boolean activateFetched() {
        values.clear();
        values.putAll(fetched);
        // Always true; the real one gives false with nothing fetched or already activated.
        return true;
    }

    public double getDouble(String key) {
        Double value = values.get(key);
        return value == null ? 0 : value;
    }
}
