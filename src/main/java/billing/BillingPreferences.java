package billing;

import android.content.SharedPreferences;

/**
 * The "billing" preferences: "subscribed" holds the owned product id, empty when none, or
 * "NOT_SUPPORTED".
 */
public final class BillingPreferences {
    /**
     * Must be set before any setSubscribed call, or that call throws NullPointerException.
     */
    public static SharedPreferences preferences;

    public static void setSubscribed(String value) {
        preferences.edit().putString("subscribed", value).apply();
    }
}
