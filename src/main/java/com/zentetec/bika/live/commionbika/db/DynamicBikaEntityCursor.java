/*
 * Writes DynamicBikaEntity objects into the ObjectBox store. All three stored values are scalars,
 * so put needs a single collect call that both opens and completes the write. Factory lets the
 * store create this cursor for each transaction.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link DynamicBikaEntity}.
 */
@SuppressWarnings("unused")
public final class DynamicBikaEntityCursor extends Cursor<DynamicBikaEntity> {
    private static final DynamicBikaEntity_.DynamicBikaEntityIdGetter ID_GETTER = DynamicBikaEntity_.__ID_GETTER;

    private final static int __ID_dynamicId = DynamicBikaEntity_.dynamicId.id;
    private final static int __ID_uId = DynamicBikaEntity_.uId.id;
    private final static int __ID_praise = DynamicBikaEntity_.praise.id;

    public DynamicBikaEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DynamicBikaEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DynamicBikaEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DynamicBikaEntity entity) {
        // praise is saved as 1 or 0, and the final 0, 0 pair fills an unused slot; with entity.id
        // 0 the store assigns a new key.
        long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_dynamicId, entity.dynamicId,
                __ID_uId, entity.getUId(),
                __ID_praise, entity.isPraise() ? 1 : 0,
                0, 0);
        // Stored back so a later put of the same object updates it.
        entity.id = __assignedId;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<DynamicBikaEntity> {
        @Override
        public Cursor<DynamicBikaEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DynamicBikaEntityCursor(tx, cursor, boxStore);
        }
    }
}
