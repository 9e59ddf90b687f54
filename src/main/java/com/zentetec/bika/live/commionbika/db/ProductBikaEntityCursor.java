/*
 * Writes ProductBikaEntity objects into ObjectBox using the metadata in ProductBikaEntity_. The
 * nested Factory builds a cursor around a transaction's native cursor handle. put copies the
 * entity's seven string fields through two native collect calls. The first call opens the put; the
 * second passes the entity id, completes the put and returns the stored id, so the two calls must
 * stay in that order.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * cursor of product
 */
public final class ProductBikaEntityCursor extends Cursor<ProductBikaEntity> {
    /**
     * Handed out through ProductBikaEntity_.__CURSOR_FACTORY; each call wraps a native cursor
     * handle that belongs to the given transaction.
     */
    public static final class Factory implements CursorFactory<ProductBikaEntity> {
        public Cursor<ProductBikaEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ProductBikaEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final ProductBikaEntity_.ProductBikaEntityIdGetter ID_GETTER = ProductBikaEntity_.__ID_GETTER;

    /**
     * Property ids copied from the metadata class, e.g. product is 2 and vipMembers is 8; each
     * value reaches the native side under these ids.
     */
    private static final int __ID_product = ProductBikaEntity_.product.id;
    private static final int __ID_diamonds = ProductBikaEntity_.diamonds.id;
    private static final int __ID_region = ProductBikaEntity_.region.id;
    private static final int __ID_serviceId = ProductBikaEntity_.serviceId.id;
    private static final int __ID_country = ProductBikaEntity_.country.id;
    private static final int __ID_recmdProductId = ProductBikaEntity_.recmdProductId.id;
    private static final int __ID_vipMembers = ProductBikaEntity_.vipMembers.id;

    public ProductBikaEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductBikaEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ProductBikaEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @inheritdoc
     */
    @Override
    public long put(ProductBikaEntity entity) {
        String product = entity.getProduct();
        // A null string gets property id 0, which makes its slot ignored, so null fields are left
        // out of the stored object.
        int __id1 = product != null ? __ID_product : 0;
        String diamonds = entity.getDiamonds();
        int __id2 = diamonds != null ? __ID_diamonds : 0;
        String region = entity.getRegion();
        int __id3 = region != null ? __ID_region : 0;
        String serviceId = entity.getServiceId();
        int __id4 = serviceId != null ? __ID_serviceId : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, product, __id2, diamonds, __id3, region, __id4, serviceId);

        String country = entity.getCountry();
        int __id5 = country != null ? __ID_country : 0;
        String recmdProductId = entity.getRecmdProductId();
        int __id6 = recmdProductId != null ? __ID_recmdProductId : 0;
        String vipMembers = entity.getVipMembers();
        int __id7 = vipMembers != null ? __ID_vipMembers : 0;

        // Only the three string slots carry data here; the byte-array, long, int, float and double
        // slots all get id 0 with zero values, so nothing is written through them.
        long id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE, __id5, country, __id6, recmdProductId, __id7,
                vipMembers, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back lets a new entity (id 0) keep its assigned id, so a later put of the
        // same object updates it.
        entity.id = id;
        return id;
    }
}
