package com.obreto.lib.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Stand-in for StorageUtility of the obreto storage library (not served): keeps each list under its
 * key as JSON in the app's SharedPreferences. A key never saved gives an empty list.
 */
public class StorageUtility {

    private static final String PREFERENCES_NAME = "StorageUtility";

    private static SharedPreferences preferences;
    private static final Gson gson = new Gson();

    public static void initLibrary(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads the list saved under key, its items rebuilt as instances of itemClass.
     */
    public static ArrayList<Object> getListObject(String key, Class<?> itemClass) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, itemClass).getType());
    }

    public static void setListObject(String key, ArrayList<Object> list) {
        preferences.edit().putString(key, gson.toJson(list)).apply();
    }
}
