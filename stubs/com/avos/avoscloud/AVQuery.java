// Stand-in for the LeanCloud SDK (in-process): a query over the records of one class in the
// in-process cloud; results are new instances of the query's class. As on the server, at most
// 100 objects come back unless limit says otherwise.
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Each find runs matching, sorting and limiting over all stored records of the class, and every
 * result is a fresh object built from its record.
 */
public class AVQuery<T extends AVObject> {
    public enum CachePolicy { NETWORK_ELSE_CACHE }

    private final Class<T> clazz;
    private final List<Object[]> conditions = new ArrayList<>();
    private String orderKey;
    private int limit = 100;

    AVQuery(Class<T> clazz) {
        this.clazz = clazz;
    }

    public void whereEqualTo(String key, Object value) {
        conditions.add(new Object[]{key, value, false});
    }

    public void whereGreaterThan(String key, Object value) {
        conditions.add(new Object[]{key, value, true});
    }

    public void orderByAscending(String key) {
        orderKey = key;
    }

    public void order(String key) {
        orderKey = key;
    }

    public void limit(int limit) {
        this.limit = limit;
    }

    /**
     * The policy is ignored here, whereas the SDK applies it to later find and get calls.
     */
    public void setCachePolicy(CachePolicy policy) {
    }

    public void findInBackground(FindCallback<T> cb) {
        AVCallback.deliver(cb, find(), null);
    }

    public void getFirstInBackground(GetCallback<T> cb) {
        List<T> list = find();
        AVCallback.deliver(cb, list.isEmpty() ? null : list.get(0), null);
    }

    private List<T> find() {
        String cls = AVObject.classNameOf(clazz);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> rec : AVOSCloud.records(cls)) if (matches(rec)) found.add(rec);
        if (orderKey != null) Collections.sort(found, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return AVQuery.compare(a.get(orderKey), b.get(orderKey));
            }
        });
        List<T> result = new ArrayList<>();
        for (Map<String, Object> rec : found.subList(0, Math.min(limit, found.size()))) result.add(AVObject.build(clazz, cls, rec));
        return result;
    }

    private boolean matches(Map<String, Object> rec) {
        for (Object[] c : conditions) {
            Object v = rec.get(c[0]);
            boolean greater = (Boolean) c[2];
            if (greater ? v == null || compare(v, c[1]) <= 0 : compare(v, c[1]) != 0) return false;
        }
        return true;
    }

    /**
     * Numbers by value, anything else by its text; a missing value comes first.
     */
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == b ? 0 : a == null ? -1 : 1;
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
