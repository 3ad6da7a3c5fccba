/*
 * Wraps one SharedPreferences file, opened with mode 0, behind typed getters and setters for two
 * boolean flags and for string and int values stored under caller-supplied keys. Every setter goes
 * through the single editor created in the constructor and calls commit(), so the write completes
 * before the call returns. When a key is absent, the getters return defaults: false for the
 * default flag, true for first launch, an empty string for names and IDs, and the caller's value
 * for ints.
 */
package com.pi.upiqrcodegenerator.Custom;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    // Shared preferences file name
    private static final String PREF_NAME = "UPIPreference";
    private static final String PREF_default = "UPIDefaultPreference";
    public static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    /**
     * 0 equals Context.MODE_PRIVATE, so only this app can read the file.
     */
    public int PRIVATE_MODE = 0;
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;
    public Context _context;

    public PrefManager(Context context) {
        _context = context;
        pref = _context.getSharedPreferences(PREF_NAME,
                PRIVATE_MODE);
        // All setters share this one editor; each commit() writes whatever has been put on it so
        // far.
        editor = pref.edit();
    }

    public boolean isDefault() {
        return pref.getBoolean(PREF_default, false);
    }

    public void setDefault(boolean status) {
        editor.putBoolean(PREF_default, status);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install reports a first launch until
        // setFirstTimeLaunch(false) is committed.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    /**
     * Writes under an arbitrary key in the same file as setdDefaultID and setInt, so names, IDs
     * and ints share one key space and must use distinct keys.
     */
    public void setdDefaultName(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * A missing key yields "" rather than null.
     */
    public String getDefaultName(String key) {
        return pref.getString(key, "");
    }

    public void setdDefaultID(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public String getDefaultID(String key) {
        return pref.getString(key, "");
    }

    public void setInt(String key, int value) {

        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * The second argument is only the fallback returned when the key is absent; nothing is
     * written.
     */
    public int getInt(String key, int value) {

        return pref.getInt(key, value);

    }

}
