/*
 * Writes FollowAnchorBikaEntity objects into the ObjectBox store. put sends the single anchorId
 * string and the entity id in one collect313311 call that both opens and completes the write, then
 * stores the assigned key back into the object. Factory lets the store create the cursor.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class FollowAnchorBikaEntityCursor extends Cursor<FollowAnchorBikaEntity> {
    private static final FollowAnchorBikaEntity_.FollowAnchorBikaEntityIdGetter ID_GETTER = FollowAnchorBikaEntity_.__ID_GETTER;

    private final static int __ID_anchorId = FollowAnchorBikaEntity_.anchorId.id;

    public FollowAnchorBikaEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FollowAnchorBikaEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(FollowAnchorBikaEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(FollowAnchorBikaEntity entity) {
        String anchorId = entity.anchorId;
        // A null anchorId gets property id 0, so its slot is left unused.
        int __id3 = anchorId != null ? __ID_anchorId : 0;

        // Only the first string slot is filled; the remaining null and 0 arguments are unused
        // slots.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, anchorId, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<FollowAnchorBikaEntity> {
        @Override
        public Cursor<FollowAnchorBikaEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FollowAnchorBikaEntityCursor(tx, cursor, boxStore);
        }
    }
}
