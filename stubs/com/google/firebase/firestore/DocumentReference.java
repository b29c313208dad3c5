package com.google.firebase.firestore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * A document of the document store replacement: one JSON file. Its fields come back as the store
 * gives them: whole numbers as Long, fractions as Double, true/false as Boolean.
 */
public class DocumentReference {

    private final File file;

    DocumentReference(File file) {
        this.file = file;
    }

    /**
     * Reads the document and hands its snapshot to the listener on the main thread. A missing file
     * gives a snapshot that does not exist; an unreadable one reaches the listener as the exception.
     */
    public void addSnapshotListener(Activity activity, EventListener<DocumentSnapshot> listener) {
        DocumentSnapshot snapshot = null;
        FirebaseFirestoreException error = null;
        if (!file.exists()) {
            snapshot = new DocumentSnapshot(null);
        } else {
            try (Reader reader = new FileReader(file)) {
                Map<String, Object> data = new HashMap<>();
                for (Map.Entry<String, JsonElement> field : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    data.put(field.getKey(), toValue(field.getValue()));
                }
                snapshot = new DocumentSnapshot(data);
            } catch (Exception e) {
                error = new FirebaseFirestoreException("Could not read " + file, e);
            }
        }
        DocumentSnapshot result = snapshot;
        FirebaseFirestoreException failure = error;
        new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(result, failure));
    }

    private static Object toValue(JsonElement element) {
        if (!element.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            String number = primitive.getAsString();
            return number.matches("-?\\d+") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
        }
        return primitive.getAsString();
    }
}
