// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core;

import java.lang.reflect.Field;

import org.fenlario.header.exception.CloudRuntimeException;

/** Reads and writes an object's fields by name. */
public class DynamicObject {
    private Field field(String name) {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    public Object getProperty(String name) {
        Field f = field(name);
        try {
            return f == null ? null : f.get(this);
        } catch (IllegalAccessException e) {
            throw new CloudRuntimeException(e);
        }
    }

    public void setProperty(String name, Object value) {
        Field f = field(name);
        if (f == null) {
            return;
        }
        try {
            f.set(this, value);
        } catch (IllegalAccessException e) {
            throw new CloudRuntimeException(e);
        }
    }
}
