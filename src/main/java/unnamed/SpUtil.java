/*
 * Every call fetches the SharedPreferences, and writes commit with apply, which updates memory at
 * once and saves to disk in the background. The getters read only the default file, while
 * putIntIn, putStringIn and clear work on a named private file, so no getter here reads values
 * written to such a file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stored values: the get and put methods without a file name use the app's default preference
 * file. Unset keys read as "", 0 and false.
 */
public final class SpUtil {
    private SpUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static SharedPreferences prefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    /**
     * Writes to the default file, the one the getters read.
     */
    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putIntIn(Context context, String key, int value, String fileName) {
        prefs(context, fileName).edit().putInt(key, value).apply();
    }

    public static void putStringIn(Context context, String key, String value, String fileName) {
        prefs(context, fileName).edit().putString(key, value).apply();
    }

    /**
     * Removes every key in that named file; the default file is left as it is.
     */
    public static void clear(Context context, String fileName) {
        prefs(context, fileName).edit().clear().apply();
    }
}
