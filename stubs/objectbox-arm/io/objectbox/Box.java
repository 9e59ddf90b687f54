// In-memory stand-in for ObjectBox, used on Arm where objectbox-linux has no native library.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps copies of the stored entities by id, so later changes to the caller's object do not reach
 * the stored one. The entity's Cursor assigns the id, as the generated put writes it back.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final long cursorHandle = Cursor.newHandle();
    private final Map<Long, T> objects = new TreeMap<>();

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public synchronized long put(T entity) {
        long id = info.getCursorFactory().createCursor(new Transaction(), cursorHandle, store).put(entity);
        objects.put(id, copy(entity));
        return id;
    }

    public synchronized boolean remove(T entity) {
        return objects.remove(info.getIdGetter().getId(entity)) != null;
    }

    public synchronized void removeAll() {
        objects.clear();
    }

    /**
     * Copies of all stored entities in id order.
     */
    public synchronized List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (T entity : objects.values()) {
            all.add(copy(entity));
        }
        return all;
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    private T copy(T from) {
        try {
            Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T to = constructor.newInstance();
            for (Class<?> c = info.getEntityClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(to, field.get(from));
                    }
                }
            }
            return to;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + info.getEntityName(), e);
        }
    }
}
