/*
 * Writes GooglePaymentOrderBikaEntity objects into the ObjectBox store, taking values from the
 * entity's getters and property IDs from GooglePaymentOrderBikaEntity_. One collect call both
 * starts and completes each put. The ID the store returns is then written into the public id
 * field.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "GooglePaymentOrderBikaEntity".
 */
public final class GooglePaymentOrderBikaEntityCursor extends Cursor<GooglePaymentOrderBikaEntity> {
    private final static GooglePaymentOrderBikaEntity_.GooglePaymentOrderBikaEntityIdGetter ID_GETTER = GooglePaymentOrderBikaEntity_.__ID_GETTER;


    private final static int __ID_orderId = GooglePaymentOrderBikaEntity_.orderId.id;
    private final static int __ID_createdTime = GooglePaymentOrderBikaEntity_.createdTime.id;
    private final static int __ID_reported = GooglePaymentOrderBikaEntity_.reported.id;
    private final static int __ID_sign = GooglePaymentOrderBikaEntity_.sign.id;
    private final static int __ID_content = GooglePaymentOrderBikaEntity_.content.id;

    public GooglePaymentOrderBikaEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GooglePaymentOrderBikaEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(GooglePaymentOrderBikaEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     * 将对象放到其数据盒中。
     * @return The ID of the object within its box.
     * 该框内对象的ID。
     */
    @Override
    public long put(GooglePaymentOrderBikaEntity entity) {
        String orderId = entity.getOrderId();
        // A null order ID string yields property ID 0, which makes its slot skipped; sign and
        // content are handled the same way.
        int __id1 = orderId != null ? __ID_orderId : 0;
        String sign = entity.getSign();
        int __id4 = sign != null ? __ID_sign : 0;
        String content = entity.getContent();
        int __id5 = content != null ? __ID_content : 0;

        long __id = entity.id;
        // The three strings take the string slots, the byte-array slot stays empty, and
        // createdTime and reported take the first two long slots; the remaining slots carry ID 0.
        // If entity.id is 0, the store assigns a new ID.
        long id = collect313311(cursor, __id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, orderId, __id4, sign,
                __id5, content, 0, null,
                __ID_createdTime, entity.getCreatedTime(), __ID_reported, entity.getReported(),
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0);
        // Writing the ID back lets a later put of the same object update its row instead of adding
        // one.
        entity.id = id;

        return id;
    }

    public static final class Factory implements CursorFactory<GooglePaymentOrderBikaEntity> {
        @Override
        public Cursor<GooglePaymentOrderBikaEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GooglePaymentOrderBikaEntityCursor(tx, cursor, boxStore);
        }
    }

}
