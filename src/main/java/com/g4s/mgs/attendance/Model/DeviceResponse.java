/*
 * Holds the device's id, name, code, type, entrance code and location, and stores itself as JSON
 * under the key DeviceResponse in the default SharedPreferences. saveToSharedPrefs writes that
 * entry, GetFromSharedPrefs reads it back, and ClearAuth deletes it and can also broadcast a
 * logout notice.
 */
package com.g4s.mgs.attendance.Model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.io.Serializable;

public class DeviceResponse implements Serializable {

    private int id;
    private String name;
    private String code;
    private String type;
    private String entranceCode;
    private Location location;

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    public String getEntranceCode() {
        return entranceCode;
    }

    /**
     * apply writes to disk in the background but updates the in-memory preferences at once, so a
     * GetFromSharedPrefs call right after sees the new JSON.
     */
    public void saveToSharedPrefs(Context context) {
        SharedPreferences myPreference = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor myEditor = myPreference.edit();
        myEditor.putString("DeviceResponse", new Gson().toJson(this));
        myEditor.apply();
    }
    /**
     * Returns null when the key is missing, when the stored string is empty, or when Gson throws
     * while parsing, so callers must treat null as no saved device.
     */
    public static DeviceResponse GetFromSharedPrefs(Context context) {
        SharedPreferences myPreference = PreferenceManager.getDefaultSharedPreferences(context);
        String data = myPreference.getString("DeviceResponse", null);
        if(data != null && !data.isEmpty()) {
            try {
                return new Gson().fromJson(data, DeviceResponse.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return null;
    }

    public static void ClearAuth(Context context, boolean logout) {
        SharedPreferences myPreference = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor myEditor = myPreference.edit();
        myEditor.remove("DeviceResponse");
        myEditor.apply();
        // With logout true, a broadcast with action AUTH_UPDATE_UI and extra LOGOUT set to true is
        // sent for listening components. With false, only the stored JSON is removed.
        if (logout) {
            Intent intent2 = new Intent();
            intent2.setAction("AUTH_UPDATE_UI");
            intent2.putExtra("LOGOUT", true);
            context.sendBroadcast(intent2);
        }
    }
}
