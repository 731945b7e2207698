// Stand-in for the LeanCloud SDK (in-process): an object of the in-process cloud (AVOSCloud).
// Its data is a key map; the entity subclasses keep values in Java fields as well, so when the
// cloud builds an object it fills the data and every same-named field, put() also sets the
// same-named field, and save and toString read the fields back (a non-null field wins).
package com.avos.avoscloud;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Objects are rebuilt from maps by build. It picks the class registered under the record's class
 * name through registerSubclass, or falls back to a plain AVObject (AVUser for "_User") when none
 * is registered. So a subclass must be registered before parseAVObject or getAVObject can return
 * it.
 */
public class AVObject {
    private static final Map<String, Class<? extends AVObject>> subclasses = new HashMap<>();

    String className;
    String objectId;
    final Map<String, Object> data = new LinkedHashMap<>();

    public AVObject() {
        className = classNameOf(getClass());
    }

    public static void registerSubclass(Class<? extends AVObject> c) {
        subclasses.put(classNameOf(c), c);
    }

    public static <T extends AVObject> AVQuery<T> getQuery(Class<T> c) {
        return new AVQuery<>(c);
    }

    /**
     * Restores the text of toString into the registered subclass of its class name.
     */
    public static AVObject parseAVObject(String json) throws Exception {
        Map<String, Object> m = toMap(new JSONObject(json));
        return build(classFor((String) m.get("className")), (String) m.get("className"), m);
    }

    public String getObjectId() {
        return objectId;
    }

    public void put(String key, Object value) {
        Object v = toData(value);
        if (v == null) data.remove(key);
        else data.put(key, v);
        fill(Collections.singletonMap(key, v));
    }

    public String getString(String key) {
        Object v = data.get(key);
        return v instanceof String ? (String) v : null;
    }

    @SuppressWarnings("unchecked")
    public <T extends AVObject> T getAVObject(String key) {
        Object v = data.get(key);
        if (!(v instanceof Map)) return null;
        Map<String, Object> m = (Map<String, Object>) v;
        return (T) build(classFor((String) m.get("className")), (String) m.get("className"), m);
    }

    @SuppressWarnings("unchecked")
    public AVFile getAVFile(String key) {
        Object v = data.get(key);
        return v instanceof Map ? AVFile.fromMap((Map<String, Object>) v) : null;
    }

    public void saveInBackground() {
        saveInBackground(null);
    }

    public void saveInBackground(SaveCallback cb) {
        objectId = AVOSCloud.save(className, snapshot());
        AVCallback.deliver(cb, null, null);
    }

    public void saveEventually(SaveCallback cb) {
        saveInBackground(cb);
    }

    @Override
    public String toString() {
        Map<String, Object> m = snapshot();
        m.put("className", className);
        return new JSONObject(m).toString();
    }

    /**
     * objectId, data and the non-null field values, as stored in the cloud.
     */
    Map<String, Object> snapshot() {
        Map<String, Object> m = new LinkedHashMap<>();
        if (objectId != null) m.put("objectId", objectId);
        m.putAll(data);
        try {
            for (Field f : fields(getClass())) {
                Object v = toData(f.get(this));
                if (v != null) m.put(f.getName(), v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    void fill(Map<String, Object> values) {
        try {
            for (Field f : fields(getClass())) {
                Object v = values.containsKey(f.getName()) ? fromData(values.get(f.getName()), f.getType()) : null;
                if (v != null) f.set(this, v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T extends AVObject> T build(Class<T> c, String cls, Map<String, Object> record) {
        try {
            T o = c.getDeclaredConstructor().newInstance();
            o.className = cls;
            o.data.putAll(record);
            o.objectId = (String) o.data.remove("objectId");
            o.data.remove("className");
            if ("_User".equals(cls)) o.data.remove("password");
            o.fill(o.data);
            return o;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String classNameOf(Class<?> c) {
        AVClassName name = c.getAnnotation(AVClassName.class);
        if (name != null) return name.value();
        return AVUser.class.isAssignableFrom(c) ? "_User" : c.getSimpleName();
    }

    private static Class<? extends AVObject> classFor(String cls) {
        Class<? extends AVObject> c = subclasses.get(cls);
        if (c != null) return c;
        return "_User".equals(cls) ? AVUser.class : AVObject.class;
    }

    /**
     * The instance fields declared below AVObject (and AVUser).
     */
    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (; c != AVObject.class && c != AVUser.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    static Object toData(Object v) {
        if (v instanceof AVFile) return ((AVFile) v).toMap();
        if (v instanceof AVObject) {
            Map<String, Object> m = ((AVObject) v).snapshot();
            m.put("className", ((AVObject) v).className);
            return m;
        }
        // Only strings, numbers, booleans, files and objects are kept; any other value, such as a
        // list or a Date, becomes null, so put removes the key and snapshot drops the field,
        // unlike the SDK, which stores lists, dates and maps.
        return v instanceof String || v instanceof Number || v instanceof Boolean ? v : null;
    }

    @SuppressWarnings("unchecked")
    private static Object fromData(Object v, Class<?> t) {
        if (v instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) v;
            if (t == AVFile.class) return AVFile.fromMap(m);
            if (!AVObject.class.isAssignableFrom(t)) return null;
            return build((Class<? extends AVObject>) t, classNameOf(t), m);
        }
        if (t == String.class) return v == null ? null : String.valueOf(v);
        if (v instanceof Number) {
            Number n = (Number) v;
            if (t == int.class || t == Integer.class) return n.intValue();
            if (t == long.class || t == Long.class) return n.longValue();
            if (t == double.class || t == Double.class) return n.doubleValue();
        }
        return v instanceof Boolean && (t == boolean.class || t == Boolean.class) ? v : null;
    }

    static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            Object v = json.opt(key);
            if (v != JSONObject.NULL) m.put(key, v instanceof JSONObject ? toMap((JSONObject) v) : v);
        }
        return m;
    }
}
