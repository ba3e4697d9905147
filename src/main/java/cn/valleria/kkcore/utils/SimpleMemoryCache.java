/*
 * Keeps objects in one static map keyed by string and shared by every caller. put replaces an
 * existing key's value, and nothing is removed except by clear.
 */
package cn.valleria.kkcore.utils;

import java.util.HashMap;
import java.util.Map;

// 简单的内存缓存
public class SimpleMemoryCache {

    private static Map<String, Object> cachedObjects = new HashMap<String, Object>();

    public static void put(String key, Object object) {
        cachedObjects.put(key, object);
    }

    public static Object get(String key) {
        return cachedObjects.get(key);
    }

    public static void clear() {
        cachedObjects.clear();
    }

}
