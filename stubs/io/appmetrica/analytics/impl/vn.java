// Stand-in for an AppMetrica JSON helper (obfuscated internal): second's keys over a copy of first.
package io.appmetrica.analytics.impl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class vn {
    public static JSONObject a(JSONObject first, JSONObject second) {
        JSONObject merged = new JSONObject();
        try {
            for (JSONObject source : new JSONObject[]{first, second}) {
                if (source == null) continue;
                for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    merged.put(key, source.get(key));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return merged;
    }
}
