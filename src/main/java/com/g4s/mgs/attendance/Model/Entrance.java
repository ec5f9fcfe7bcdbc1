/*
 * Serializable holder for one entrance code. It saves itself as JSON under the Entrance key in the
 * default SharedPreferences and is read back with GetFromSharedPrefs.
 */
package com.g4s.mgs.attendance.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.io.Serializable;

public class Entrance implements Serializable {

    private String entranceCode;

    public String getEntranceCode() {
        return entranceCode;
    }

    public void setEntranceCode(String entranceCode) {
        this.entranceCode = entranceCode;
    }

    /**
     * Replaces any entrance saved earlier, and apply commits the change to disk in the background.
     */
    public void saveToSharedPrefs(Context context) {
        SharedPreferences myPreference = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor myEditor = myPreference.edit();
        myEditor.putString("Entrance", new Gson().toJson(this));
        myEditor.apply();
    }

    /**
     * Gives null if the key is missing, empty or fails to parse, so a caller gets either a fully
     * parsed Entrance or nothing.
     */
    public static Entrance GetFromSharedPrefs(Context context) {
        SharedPreferences myPreference = PreferenceManager.getDefaultSharedPreferences(context);
        String data = myPreference.getString("Entrance", null);
        if(data != null && !data.isEmpty()) {
            try {
                return new Gson().fromJson(data, Entrance.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return null;
    }
}
