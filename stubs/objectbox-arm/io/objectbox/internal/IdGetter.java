// In-memory stand-in for ObjectBox, used on Arm where objectbox-linux has no native library.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T entity);
}
