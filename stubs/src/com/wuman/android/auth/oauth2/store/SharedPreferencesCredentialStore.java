// Stand-in for android-oauth-client (com.wuman.android.auth), which no registry serves: a
// google-oauth-client CredentialStore kept in SharedPreferences (one JSON entry per user id).
package com.wuman.android.auth.oauth2.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.auth.oauth2.CredentialStore;
import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonFactory;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Keeps each user's access token, refresh token and expiry as one JSON string, stored under the
 * user id in private SharedPreferences. load fills a Credential from that entry and answers false
 * when there is none, and delete removes it.
 */
@SuppressWarnings("deprecation")
public class SharedPreferencesCredentialStore implements CredentialStore {

    private final SharedPreferences prefs;
    private final JsonFactory jsonFactory;

    public SharedPreferencesCredentialStore(Context context, String preferencesName, JsonFactory jsonFactory) {
        this.prefs = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        this.jsonFactory = jsonFactory;
    }

    @Override
    public boolean load(String userId, Credential credential) throws IOException {
        String json = prefs.getString(userId, null);
        if (json == null) {
            return false;
        }
        GenericJson stored = jsonFactory.fromString(json, GenericJson.class);
        credential.setAccessToken((String) stored.get("access_token"));
        credential.setRefreshToken((String) stored.get("refresh_token"));
        Object expiration = stored.get("expiration_time_millis");
        if (expiration instanceof Number) {
            credential.setExpirationTimeMilliseconds(((Number) expiration).longValue());
        } else if (expiration instanceof String) {
            credential.setExpirationTimeMilliseconds(new BigDecimal((String) expiration).longValue());
        }
        return true;
    }

    @Override
    public void store(String userId, Credential credential) throws IOException {
        GenericJson stored = new GenericJson();
        stored.put("access_token", credential.getAccessToken());
        stored.put("refresh_token", credential.getRefreshToken());
        stored.put("expiration_time_millis", credential.getExpirationTimeMilliseconds());
        prefs.edit().putString(userId, jsonFactory.toString(stored)).apply();
    }

    @Override
    public void delete(String userId, Credential credential) throws IOException {
        prefs.edit().remove(userId).apply();
    }
}
