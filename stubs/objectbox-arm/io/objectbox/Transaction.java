// In-memory stand-in for ObjectBox, used on Arm where objectbox-linux has no native library.
package io.objectbox;

/**
 * Marks one write handed to a Cursor. The stand-in keeps no log, so it carries no state.
 */
public class Transaction {
    Transaction() {
    }
}
