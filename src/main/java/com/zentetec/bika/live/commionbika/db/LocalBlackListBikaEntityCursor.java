/*
 * Writes LocalBlackListBikaEntity objects into the ObjectBox store. The Factory creates this
 * cursor for a transaction. put flattens one entity's fields into a single native collect call,
 * keyed by the property ids taken from LocalBlackListBikaEntity_, and then writes the id the store
 * assigns back onto the entity.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link LocalBlackListBikaEntity}. Used internally by ObjectBox.
 */
public final class LocalBlackListBikaEntityCursor extends Cursor<LocalBlackListBikaEntity> {
    private static final LocalBlackListBikaEntity_.LocalBlackListBikaEntityIdGetter ID_GETTER = LocalBlackListBikaEntity_.__ID_GETTER;

    /**
     * Property ids are read once when the class loads, so each put reuses them. They are 2 to 5,
     * the same ids this entity's properties get in MyObjectBox.
     */
    private final static int __ID_uId = LocalBlackListBikaEntity_.uId.id;
    private final static int __ID_userId = LocalBlackListBikaEntity_.userId.id;
    private final static int __ID_userName = LocalBlackListBikaEntity_.userName.id;
    private final static int __ID_source = LocalBlackListBikaEntity_.source.id;


    public LocalBlackListBikaEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocalBlackListBikaEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LocalBlackListBikaEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(LocalBlackListBikaEntity entity) {
        String userName = entity.getUserName();
        // A zero property id tells the collect call to skip that slot, so a null userName is left
        // out of the record.
        int __id3 = userName != null ? __ID_userName : 0;

        // The one string slot used carries userName, and the unused string slots pass 0 and null.
        // uId, userId and source fill three of the numeric slots, and the remaining numeric slots
        // are zeroed.
        long __assignedId = collect313311(cursor, entity.id, 3, __id3, userName, 0, null, 0, null, 0, null, __ID_uId, entity.uId, __ID_userId, entity.getUserId(), __ID_source, entity.getSource(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Storing the assigned id on the entity lets a later put of the same object update its
        // record instead of adding another one.
        entity.id = __assignedId;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<LocalBlackListBikaEntity> {
        @Override
        public Cursor<LocalBlackListBikaEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LocalBlackListBikaEntityCursor(tx, cursor, boxStore);
        }
    }
}
