// Stand-in for an AppMetrica JSON merger under its obfuscated name (renamed library interface).
package io.appmetrica.analytics.impl;

public interface yn {
    org.json.JSONObject a(org.json.JSONObject first, org.json.JSONObject second);
}
