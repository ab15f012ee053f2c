// Stand-in for the ad SDK's global data reader (the SDK is not rebuilt and not served), written
// from TokenProvider's calls: answers the requested keys from the device and, given a Context,
// from the app; keys it has nothing for are left out.
package com.ironsource.environment.globaldata;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class c_2 {
    public JSONObject a(List<String> keys) {
        return a(null, keys);
    }

    public JSONObject a(Context context, List<String> keys) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : keys) {
            try {
                Object value = context == null ? null : appValue(context, key);
                value = value != null ? value : deviceValue(key);
                if (value != null) {
                    data.put(key, value);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Nothing known for this key.
            }
        }
        return new JSONObject(data);
    }

    private static Object deviceValue(String key) {
        switch (key) {
            case "osv": return Build.VERSION.RELEASE;
            case "model": return Build.MODEL;
            case "make": return Build.MANUFACTURER;
            case "lang": return Locale.getDefault().toLanguageTag();
            case "tz": return TimeZone.getDefault().getID();
            default: return null;
        }
    }

    private static Object appValue(Context context, String key)
            throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        String pkg = context.getPackageName();
        switch (key) {
            case "pkg": return pkg;
            case "appv": return pm.getPackageInfo(pkg, 0).versionName;
            case "md": return metaData(pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA).metaData);
            default: return null;
        }
    }

    @SuppressWarnings("deprecation") // meta-data values have no fixed type
    private static JSONObject metaData(Bundle bundle) {
        if (bundle == null || bundle.isEmpty()) {
            return null;
        }
        Map<String, Object> md = new LinkedHashMap<>();
        for (String key : bundle.keySet()) {
            md.put(key, bundle.get(key));
        }
        return new JSONObject(md);
    }
}
