// In-memory stand-in for ObjectBox, used on Arm where objectbox-linux has no native library.
package io.objectbox.annotation;

public @interface Entity {
}
