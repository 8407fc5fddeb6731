package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.gcm_notification;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String preferences kept for the whole install.
 */
public class PreferencesUtils {
    private static final String PREFS_NAME = "preferences_utils";
    private final SharedPreferences preferences;

    private PreferencesUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A new wrapper each time, over the one preferences file of the application.
     */
    public static PreferencesUtils getInstance(Context context) {
        return new PreferencesUtils(context);
    }

    /**
     * An unset key reads as "".
     */
    public String getPrefString(String key) {
        return preferences.getString(key, "");
    }

    public void setPrefString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
