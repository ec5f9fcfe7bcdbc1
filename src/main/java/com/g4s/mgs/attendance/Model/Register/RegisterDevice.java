/*
 * Holds the registered company, device and location, and persists them as one JSON string in the
 * app's default shared preferences under the key "CompanyResponse". saveToSharedPrefs writes that
 * string, GetFromSharedPrefs reads it back, and ClearAuth removes it and can broadcast a logout to
 * the UI, so all three depend on the same key.
 */
package com.g4s.mgs.attendance.Model.Register;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.g4s.mgs.attendance.Model.Location;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterDevice implements Serializable {
    @SerializedName("company")
    @Expose
    private Company company;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    private Location location;
    @SerializedName("device")
    @Expose
    private Device device;

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void saveToSharedPrefs(Context context) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        Gson gson = new Gson();
        preferences.putString("CompanyResponse", gson.toJson(this));
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a GetFromSharedPrefs call right after sees the new value.
        preferences.apply();
    }
    public static RegisterDevice GetFromSharedPrefs(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String res = preferences.getString("CompanyResponse", null);

        // A missing or empty stored string means nothing is registered, and the method returns
        // null instead of attempting a parse.
        if (res == null || res.isEmpty())
            return null;

        try {
            Gson gson = new Gson();
            return gson.fromJson(res, RegisterDevice.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    public static void ClearAuth(Context context, boolean sendLogoutBroadcast) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferences.remove("CompanyResponse");
        preferences.apply();

        // Receivers registered for the AUTH_UPDATE_UI action get an intent whose LOGOUT extra is
        // true.
        if (sendLogoutBroadcast) {
            Intent UIIntent = new Intent();
            UIIntent.setAction("AUTH_UPDATE_UI");
            UIIntent.putExtra("LOGOUT", true);
            context.sendBroadcast(UIIntent);
        }
    }
}
