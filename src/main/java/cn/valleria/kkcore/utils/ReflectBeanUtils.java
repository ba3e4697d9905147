/*
 * Turns an object's own instance fields into a name-to-string map by reflection; for example, an
 * int field holding 3 becomes "3".
 */
package cn.valleria.kkcore.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ReflectBeanUtils {

    /**
     * 对象的非静态字段转为 名称-字符串值 的 Map，值为 null 的字段不放入
     */
    public static Map<String, String> objectToMap(Object object) throws IllegalAccessException {
        Map<String, String> map = new HashMap<>();
        // getDeclaredFields covers only the object's own class, not its superclasses, and it
        // includes private fields.
        for (Field field : object.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // This is needed to read private fields; without it, field.get throws
            // IllegalAccessException.
            field.setAccessible(true);
            Object value = field.get(object);
            if (value != null) {
                map.put(field.getName(), String.valueOf(value));
            }
        }
        return map;
    }
}
