// In-memory stand-in for ObjectBox, used on Arm where objectbox-linux has no native library.
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the generated cursors. A put is one or more collect calls: the first carries
 * PUT_FLAG_FIRST, the last PUT_FLAG_COMPLETE and the entity's id. The Box keeps the whole entity,
 * so the collect calls only settle the id: the given one, or the next of this box's sequence if it
 * is 0.
 */
public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    /** The highest id used so far in each box; a cursor handle is an index into this list. */
    private static final List<long[]> LAST_IDS = new ArrayList<>();

    protected final long cursor;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
    }

    static long newHandle() {
        synchronized (LAST_IDS) {
            LAST_IDS.add(new long[1]);
            return LAST_IDS.size() - 1;
        }
    }

    private static long assignId(long cursor, long id, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return id;
        }
        synchronized (LAST_IDS) {
            long[] last = LAST_IDS.get((int) cursor);
            if (id == 0) {
                id = ++last[0];
            } else {
                last[0] = Math.max(last[0], id);
            }
            return id;
        }
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /** Four string slots. */
    protected static long collect400000(long cursor, long id, int flags,
            int idStr1, String str1, int idStr2, String str2, int idStr3, String str3, int idStr4, String str4) {
        return assignId(cursor, id, flags);
    }

    /** Four long slots. */
    protected static long collect004000(long cursor, long id, int flags,
            int idLong1, long long1, int idLong2, long long2, int idLong3, long long3, int idLong4, long long4) {
        return assignId(cursor, id, flags);
    }

    /** Three strings, one byte array, three longs, three ints, one float and one double. */
    protected static long collect313311(long cursor, long id, int flags,
            int idStr1, String str1, int idStr2, String str2, int idStr3, String str3, int idBytes, byte[] bytes,
            int idLong1, long long1, int idLong2, long long2, int idLong3, long long3,
            int idInt1, int int1, int idInt2, int int2, int idInt3, int int3,
            int idFloat, float float1, int idDouble, double double1) {
        return assignId(cursor, id, flags);
    }
}
