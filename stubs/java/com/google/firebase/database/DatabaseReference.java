// Stand-in for Firebase Realtime Database (not served here): read from the classpath file /firebase-database.json.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Delivers the file's content once, on the next main-looper pass; unlike Firebase, no later
     * change is ever reported.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object tree;
                try {
                    tree = readTree();
                } catch (IOException | JSONException e) {
                    listener.onCancelled(new DatabaseError(String.valueOf(e.getMessage())));
                    return;
                }
                listener.onDataChange(new DataSnapshot(toJava(walk(tree))));
            }
        });
        return listener;
    }

    private static Object readTree() throws IOException, JSONException {
        InputStream in = FirebaseDatabase.class.getResourceAsStream("/firebase-database.json");
        if (in == null) {
            throw new IOException("firebase-database.json not found on the classpath");
        }
        try {
            return new JSONTokener(new String(in.readAllBytes(), StandardCharsets.UTF_8)).nextValue();
        } finally {
            in.close();
        }
    }

    private Object walk(Object node) {
        if (path == null) {
            return node;
        }
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (!(node instanceof JSONObject)) {
                return null;
            }
            node = ((JSONObject) node).opt(part);
            if (node == null) {
                return null;
            }
        }
        return node;
    }

    /**
     * Arrays stay JSONArray and small whole numbers stay Integer, where Firebase gives Lists and
     * Longs.
     */
    private static Object toJava(Object node) {
        if (node == null || node == JSONObject.NULL) {
            return null;
        }
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, toJava(object.opt(key)));
            }
            return map;
        }
        return node;
    }
}
