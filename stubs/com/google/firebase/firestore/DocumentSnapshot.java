package com.google.firebase.firestore;

import java.util.Map;

/**
 * The fields of a document as read, or no data when the document does not exist.
 */
public class DocumentSnapshot {

    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    /**
     * Throws a RuntimeException when the field holds something other than a Boolean, as the store
     * does.
     */
    public Boolean getBoolean(String field) {
        Object value = get(field);
        if (value != null && !(value instanceof Boolean)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.Boolean");
        }
        return (Boolean) value;
    }
}
