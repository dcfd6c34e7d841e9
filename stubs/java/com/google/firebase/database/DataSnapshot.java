// Stand-in for Firebase Realtime Database (not served here): read from the classpath file /firebase-database.json.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        // Only casts, where Firebase also fills bean classes.
        return valueType.cast(value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> t) {
        return (T) value;
    }
}
