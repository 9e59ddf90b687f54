// In-memory stand-in for ObjectBox, used on Arm where objectbox-linux has no native library.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs over the box's current contents each time, in id order, and returns copies.
 */
public class Query<T> {
    private final Box<T> box;
    private final List<Property<T>> properties;
    private final List<Object> values;

    Query(Box<T> box, List<Property<T>> properties, List<Object> values) {
        this.box = box;
        this.properties = properties;
        this.values = values;
    }

    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (T entity : box.getAll()) {
            if (matches(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Each condition is checked here in Java against the entity's field or getter, read by
     * reflection, with a Boolean read as 1 or 0; ObjectBox itself evaluates query conditions in
     * its native store by property id.
     */
    private boolean matches(T entity) {
        for (int i = 0; i < properties.size(); i++) {
            Object actual = valueOf(entity, properties.get(i).name);
            Object expected = values.get(i);
            if (actual instanceof Boolean) {
                actual = (Boolean) actual ? 1L : 0L;
            }
            if (expected instanceof Long) {
                if (!(actual instanceof Number) || ((Number) actual).longValue() != (Long) expected) {
                    return false;
                }
            } else if (expected == null || !expected.equals(actual)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The field named like the property, else its getter getXxx() or isXxx().
     */
    private static Object valueOf(Object entity, String name) {
        try {
            for (Class<?> c = entity.getClass(); c != Object.class; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(name);
                    field.setAccessible(true);
                    return field.get(entity);
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass, then for a getter
                }
            }
            String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            try {
                return entity.getClass().getMethod("get" + suffix).invoke(entity);
            } catch (NoSuchMethodException e) {
                return entity.getClass().getMethod("is" + suffix).invoke(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No value for property " + name, e);
        }
    }
}
