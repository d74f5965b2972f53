// Stand-in for Firebase Remote Config (FirebaseRemoteConfig, renamed): holds no values unless a test puts some, so callers' defaults apply.
package remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigClient {
    public static ConfigClient instance;
    /** Test hook: the values the config holds. */
    public static final Map<String, String> testValues = new HashMap<>();

    public final com.google.firebase.remoteconfig.internal.a_2 fetchHandler;
    public final Executor executor = Runnable::run;

    public ConfigClient(Context context) {
        fetchHandler = new com.google.firebase.remoteconfig.internal.a_2(context);
    }

    public static ConfigClient getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigClient(context.getApplicationContext());
        }
        return instance;
    }

    public Task<Void> ensureInitialized() {
        return Tasks.forResult(null);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        return testValues.containsKey(key) ? testValues.get(key) : "";
    }
}
