// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.fenlario.header.exception.CloudRuntimeException;

/**
 * A configuration value of a category and name. Its type and default come from the global config
 * definition files, which the management node loads before any plug-in class is initialized.
 */
public class GlobalConfig {
    private static final Map<String, String[]> definitions = new ConcurrentHashMap<>();

    private final String category;
    private final String name;
    private final String defaultValue;
    private final Class<?> type;
    private volatile String value;

    public static void define(String category, String name, String defaultValue, String type) {
        definitions.put(category + "." + name, new String[]{defaultValue, type});
    }

    public GlobalConfig(String category, String name) {
        this.category = category;
        this.name = name;
        String[] def = definitions.get(getIdentity());
        if (def == null) {
            throw new CloudRuntimeException(String.format("no definition of global config[%s]", getIdentity()));
        }
        defaultValue = def[0];
        try {
            type = Class.forName(def[1]);
        } catch (ClassNotFoundException e) {
            throw new CloudRuntimeException(e);
        }
    }

    public String getIdentity() {
        return category + "." + name;
    }

    public String value() {
        return value != null ? value : defaultValue;
    }

    public <T> T value(Class<T> clazz) {
        return convert(value(), clazz);
    }

    private <T> T convert(String v, Class<T> clazz) {
        if (v == null || clazz == String.class) {
            return clazz.cast(v);
        }
        try {
            return clazz.cast(clazz.getMethod("valueOf", String.class).invoke(null, v));
        } catch (ReflectiveOperationException e) {
            throw new CloudRuntimeException(String.format("value[%s] of global config[%s] is not a %s", v, getIdentity(), clazz.getSimpleName()));
        }
    }

    public void updateValue(Object newValue) {
        String v = String.valueOf(newValue);
        convert(v, type);
        value = v;
    }
}
