// In-memory stand-in for ObjectBox, used on Arm where objectbox-linux has no native library.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects equality conditions; all of them must hold for an entity to match.
 */
public class QueryBuilder<T> {
    public enum StringOrder {
        CASE_SENSITIVE
    }

    private final Box<T> box;
    private final List<Property<T>> properties = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        properties.add(property);
        values.add(value);
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        properties.add(property);
        values.add(value);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(properties), new ArrayList<>(values));
    }
}
