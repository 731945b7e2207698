// Stand-in for the LeanCloud SDK and its server (in-process): the cloud is a map from class name
// to records (key maps with an objectId), loaded by initialize from the JSON file named by the
// system property "avoscloud.data" (class name -> list of objects), or empty without it.
// Everything saved lives until the next initialize.
package com.avos.avoscloud;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AVOSCloud {
    static Context context;
    static final Map<String, String> smsCodes = new HashMap<>();
    private static final Map<String, List<Map<String, Object>>> store = new HashMap<>();
    private static int lastId;

    /**
     * Starts the cloud afresh (data file or empty, no current user) on every call.
     */
    public static void initialize(Context ctx, String appId, String appKey) {
        context = ctx;
        store.clear();
        smsCodes.clear();
        lastId = 0;
        AVUser.current = null;
        String path = System.getProperty("avoscloud.data");
        if (path == null) return;
        try {
            JSONObject all = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> it = all.keys(); it.hasNext(); ) {
                String cls = it.next();
                JSONArray list = all.getJSONArray(cls);
                for (int i = 0; i < list.length(); i++) save(cls, AVObject.toMap(list.getJSONObject(i)));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot load avoscloud.data " + path, e);
        }
    }

    static List<Map<String, Object>> records(String cls) {
        List<Map<String, Object>> list = store.get(cls);
        if (list == null) store.put(cls, list = new ArrayList<>());
        return list;
    }

    static Map<String, Object> find(String cls, String key, Object value) {
        for (Map<String, Object> rec : records(cls)) if (value != null && value.equals(rec.get(key))) return rec;
        return null;
    }

    /**
     * Merges the values into the record with their objectId, or adds a new record. Gives its id.
     */
    static String save(String cls, Map<String, Object> values) {
        Map<String, Object> rec = find(cls, "objectId", values.get("objectId"));
        if (rec == null) {
            rec = new LinkedHashMap<>();
            rec.put("objectId", newId());
            records(cls).add(rec);
        }
        rec.putAll(values);
        return (String) rec.get("objectId");
    }

    static String newId() {
        return String.format(Locale.US, "%024x", ++lastId);
    }
}
