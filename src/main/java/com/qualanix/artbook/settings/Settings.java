/*
 * Static accessors over the "settings" SharedPreferences, opened through the application context,
 * so ArtbookAplication.onCreate must have set that context before any call. Writes go through
 * apply, so they reach memory at once and disk later. Override configs are stored as one JSON
 * string, stamped with the app's versionCode so a later version can tell they are stale.
 */
package com.qualanix.artbook.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.qualanix.artbook.ArtbookAplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's settings, kept in its SharedPreferences.
 */
public class Settings {
    static final String kOverrides = "overrides";
    static final String kOverridesAppVersion = "overridesAppVersion";

    static SharedPreferences prefs() {
        return ArtbookAplication.getAppContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void setString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void removeKey(String key) {
        prefs().edit().remove(key).apply();
    }

    /** The user's choice to hide completed images from the menu. */
    public static boolean hidesCompleted() {
        return prefs().getBoolean("hideCompleted", false);
    }

    /** The saved override configs by image name, as MainMenuImageInfo.getConfig writes them. */
    public static Map<String, String> getOverrides() {
        Map<String, String> overrides = new HashMap<>();
        try {
            // A missing key reads as "{}", giving an empty map; on a JSONException the entries
            // read before it are kept.
            JSONObject saved = new JSONObject(prefs().getString(kOverrides, "{}"));
            for (Iterator<String> it = saved.keys(); it.hasNext(); ) {
                String name = it.next();
                overrides.put(name, saved.getString(name));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return overrides;
    }

    public static void setOverrides(Map<String, String> overrides) {
        // The map and its version stamp go in one edit, so they are committed together.
        prefs().edit()
                .putString(kOverrides, new JSONObject(overrides).toString())
                .putInt(kOverridesAppVersion, appVersion())
                .apply();
    }

    /** True when the saved overrides were written by another version of the app. */
    public static boolean hasOldOverrides() {
        // False when no overrides are saved; a missing stamp reads as 0, which only matches when
        // appVersion also falls back to 0.
        return prefs().contains(kOverrides) && prefs().getInt(kOverridesAppVersion, 0) != appVersion();
    }

    static int appVersion() {
        Context context = ArtbookAplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 when the package cannot be found, which is also the missing-stamp default read
            // above.
            return 0;
        }
    }
}
