/*
 * Keeps one shared handle to the private "app_data_prefs" store. On first use it copies any values
 * from the default shared preferences into that store, then empties the defaults. getInstance
 * takes LOCK and opens the store only while the holder's preferences field is still null.
 * Migration happens only when the app store is empty, so data written to it later is never
 * overwritten by old defaults.
 */
package app.airconditioner.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;
import java.util.Set;

public final class PreferencesMigrator {
    /**
     * Makes the first-use check and the migration in getInstance run for one thread at a time, so
     * two callers cannot both open and copy.
     */
    public static final Object LOCK = new Object();
    /**
     * Null until the first getInstance call; migrateLegacyPreferences sets it and it is not reset
     * afterwards.
     */
    public SharedPreferences preferences;

    public static PreferencesMigrator getInstance(Context context) {
        synchronized (LOCK) {
            PreferencesMigrator instance = InstanceHolder.INSTANCE;
            if (instance.preferences == null) {
                Context applicationContext = context.getApplicationContext();
                migrateLegacyPreferences(applicationContext);
            }
            return instance;
        }
    }

    // Opens the app store; if it is still empty, moves all default preferences into it and clears them.
    public static void migrateLegacyPreferences(Context context) {
        PreferencesMigrator migrator = InstanceHolder.INSTANCE;
        migrator.preferences = context.getSharedPreferences("app_data_prefs", Context.MODE_PRIVATE);
        // A store that already holds any key counts as migrated, so the copy is skipped.
        if (migrator.preferences.getAll().isEmpty()) {
            SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (defaultPreferences == null) {
                return;
            }
            Map<String, ?> allPreferences = defaultPreferences.getAll();
            // If the defaults are empty, no editor is opened and nothing is cleared.
            if (!allPreferences.isEmpty()) {
                SharedPreferences.Editor editor = migrator.preferences.edit();
                for (String key : allPreferences.keySet()) {
                    Object value = allPreferences.get(key);
                    // Null values are dropped; every stored type (int, String, boolean, long, float
                    // and string sets) is copied before the defaults are cleared.
                    if (value != null) {
                        if (value instanceof Integer) {
                            editor.putInt(key, ((Integer) value).intValue());
                        } else if (value instanceof String) {
                            editor.putString(key, (String) value);
                        } else if (value instanceof Boolean) {
                            editor.putBoolean(key, ((Boolean) value).booleanValue());
                        } else if (value instanceof Long) {
                            editor.putLong(key, ((Long) value).longValue());
                        } else if (value instanceof Float) {
                            editor.putFloat(key, ((Float) value).floatValue());
                        } else if (value instanceof Set) {
                            // SharedPreferences can only store string sets, so a Set read from
                            // getAll is a Set of String.
                            editor.putStringSet(key, (Set<String>) value);
                        }
                    }
                }
                // Both apply calls write to disk in the background. The copy is committed in
                // memory before the defaults are cleared, so values exist in at least one store.
                editor.apply();
                defaultPreferences.edit().clear().apply();
            }
        }
    }

    /**
     * The holder class is loaded, and INSTANCE created, only on first access.
     */
    public static final class InstanceHolder {
        public static final PreferencesMigrator INSTANCE = new PreferencesMigrator();
    }
}
