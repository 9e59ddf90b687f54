/*
 * Writes GiftsBikaEntity objects into the ObjectBox store by splitting each object into typed
 * property slots keyed by the property IDs in GiftsBikaEntity_. Those IDs are read once into
 * static fields. put then sends the four strings in one collect call and the numeric fields in a
 * second call, which completes the write and returns the stored ID.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "GiftsBikaEntity".
 */
public final class GiftsBikaEntityCursor extends Cursor<GiftsBikaEntity> {
    private final static GiftsBikaEntity_.GiftsBikaEntityIdGetter ID_GETTER = GiftsBikaEntity_.__ID_GETTER;


    private final static int __ID_giftId = GiftsBikaEntity_.giftId.id;
    private final static int __ID_diamond = GiftsBikaEntity_.diamond.id;
    private final static int __ID_iconUrl = GiftsBikaEntity_.iconUrl.id;
    private final static int __ID_name = GiftsBikaEntity_.name.id;
    private final static int __ID_position = GiftsBikaEntity_.position.id;
    private final static int __ID_resUrl = GiftsBikaEntity_.resUrl.id;
    private final static int __ID_isCheck = GiftsBikaEntity_.isCheck.id;
    private final static int __ID_isCache = GiftsBikaEntity_.isCache.id;
    private final static int __ID_isShowLoading = GiftsBikaEntity_.isShowLoading.id;

    public GiftsBikaEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GiftsBikaEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(GiftsBikaEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(GiftsBikaEntity entity) {
        String giftId = entity.getGiftId();
        // A property ID of 0 makes the collect call skip the slot, so a null string is left
        // unwritten instead of stored; the same check guards each string below.
        int __id1 = giftId != null ? __ID_giftId : 0;
        String iconUrl = entity.getIconUrl();
        int __id4 = iconUrl != null ? __ID_iconUrl : 0;
        String resUrl = entity.getResUrl();
        int __id6 = resUrl != null ? __ID_resUrl : 0;
        String name = entity.getName();
        int __id10 = name != null ? __ID_name : 0;

        // The completing call has only three string slots, and this entity has four strings. This
        // first call, flagged as the start of the put, carries all four ahead of the numeric
        // values.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, giftId, __id4, iconUrl,
                __id6, resUrl,
                __id10, name);

        long __id = entity.id;
        // The completing call passes empty string and byte-array slots, then diamond, isCache and
        // position in the long slots, and isShowLoading and isCheck in the int slots. It returns
        // the ID the store used, which is new when entity.id was 0.
        long id = collect313311(cursor, __id, PUT_FLAG_COMPLETE,
                0, null, 0, null,
                0, null, 0, null,
                __ID_diamond, entity.getDiamond(), __ID_isCache, entity.getIsCache(),
                __ID_position, entity.getPosition(), __ID_isShowLoading, entity.getIsShowLoading(),
                __ID_isCheck, entity.getIsCheck(), 0, 0,
                0, 0, 0, 0);
        // Writing the ID back lets a later put of the same object update its row instead of adding
        // another.
        entity.id = id;

        return id;
    }

    public static final class Factory implements CursorFactory<GiftsBikaEntity> {
        @Override
        public Cursor<GiftsBikaEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GiftsBikaEntityCursor(tx, cursor, boxStore);
        }
    }

}
