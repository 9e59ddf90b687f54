/*
 * Writes GlReceiptParamsBikaEntity objects into the ObjectBox store, mapping each getter value to
 * the property ID held in GlReceiptParamsBikaEntity_. All fields fit into a single collect call.
 * One put therefore both starts and completes the write, then stores the returned ID back through
 * setId.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "GlReceiptParamsBikaEntity".
 */
public final class GlReceiptParamsBikaEntityCursor extends Cursor<GlReceiptParamsBikaEntity> {
    private final static GlReceiptParamsBikaEntity_.GlReceiptParamsBikaEntityIdGetter ID_GETTER = GlReceiptParamsBikaEntity_.__ID_GETTER;


    private final static int __ID_receipt = GlReceiptParamsBikaEntity_.receipt.id;
    private final static int __ID_sign = GlReceiptParamsBikaEntity_.sign.id;
    private final static int __ID_tradeOrderNo = GlReceiptParamsBikaEntity_.tradeOrderNo.id;
    private final static int __ID_orderId = GlReceiptParamsBikaEntity_.orderId.id;

    public GlReceiptParamsBikaEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GlReceiptParamsBikaEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(GlReceiptParamsBikaEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(GlReceiptParamsBikaEntity entity) {
        String receipt = entity.getReceipt();
        // A null string gets property ID 0, so its slot is skipped rather than written; sign and
        // tradeOrderNo follow the same rule.
        int __id1 = receipt != null ? __ID_receipt : 0;
        String sign = entity.getSign();
        int __id2 = sign != null ? __ID_sign : 0;
        String tradeOrderNo = entity.getTradeOrderNo();
        int __id3 = tradeOrderNo != null ? __ID_tradeOrderNo : 0;

        long __id = entity.getId();
        // The three strings fill the string slots, the byte-array slot is empty, and orderId goes
        // in the first long slot. Both flags are set because no earlier collect call precedes this
        // one.
        long id = collect313311(cursor, __id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, receipt, __id2, sign,
                __id3, tradeOrderNo, 0, null,
                __ID_orderId, entity.getOrderId(), 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0);
        entity.setId(id);

        return id;
    }

    public static final class Factory implements CursorFactory<GlReceiptParamsBikaEntity> {
        @Override
        public Cursor<GlReceiptParamsBikaEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GlReceiptParamsBikaEntityCursor(tx, cursor, boxStore);
        }
    }

}
