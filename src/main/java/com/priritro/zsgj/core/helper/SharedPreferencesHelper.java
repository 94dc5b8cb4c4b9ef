/*
 * Wraps one private-mode preferences file that is opened once in the constructor. put picks the
 * editor method from the runtime type of the value, and getSharedPreference picks the getter from
 * the type of the default. A key must therefore be read with a default of the same type it was
 * written with, or Android throws ClassCastException.
 */
package com.priritro.zsgj.core.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes simple values of one named SharedPreferences file.
 */
public class SharedPreferencesHelper {
    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Stores String, Integer, Boolean, Float and Long as themselves, anything else as its text.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A null value lands here and is stored as the text "null", because String.valueOf on
            // a null Object returns that.
            editor.putString(key, String.valueOf(value));
        }
        // apply makes the value visible to reads at once and writes it to disk in the background,
        // without reporting a failure.
        editor.apply();
    }

    /**
     * The type of defaultObject selects how the value is read.
     */
    public Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        }
        // Reached for a String default and for any other type; with a null default, a missing key
        // returns null.
        return sharedPreferences.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
