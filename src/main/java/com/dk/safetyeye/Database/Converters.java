/*
 * Converts ArrayList<String> to and from JSON text with Gson, which lets Room store such a list in
 * a single TEXT column.
 */
package com.dk.safetyeye.Database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Converters {

    @TypeConverter
    public static ArrayList<String> fromString(String value) {
        // The anonymous TypeToken subclass keeps the String element type that erasure would
        // otherwise drop.
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayList(ArrayList<String> list) {
        return new Gson().toJson(list);
    }
}
