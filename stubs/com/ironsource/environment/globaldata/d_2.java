// Stand-in for the ad SDK's metadata converter (the SDK is not rebuilt and not served), written
// from TokenProvider's calls: returns a copy of the metadata with each value as a string, or null
// for null.
package com.ironsource.environment.globaldata;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class d_2 {
    public static JSONObject b(JSONObject metadata) {
        if (metadata == null) {
            return null;
        }
        Map<String, String> converted = new LinkedHashMap<>();
        for (Iterator<String> keys = metadata.keys(); keys.hasNext(); ) {
            String key = keys.next();
            converted.put(key, String.valueOf(metadata.opt(key)));
        }
        return new JSONObject(converted);
    }
}
