/*
 * Describes the GlReceiptParamsBikaEntity type to ObjectBox with its names, entity ID, five
 * properties, ID getter and cursor factory. __INSTANCE is created before the Property fields that
 * take it as their owner, and the cursor copies the property IDs declared here. Each interface
 * method returns one of these static values or an equal literal.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GlReceiptParamsBikaEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class GlReceiptParamsBikaEntity_ implements EntityInfo<GlReceiptParamsBikaEntity> {

    public static final String __DB_NAME = "GlReceiptParamsBikaEntity";
    /**
     * getEntityId returns the same number as a literal, so both must change together.
     */
    public static final int __ENTITY_ID = 8;
    public static final String __ENTITY_NAME = "GlReceiptParamsBikaEntity";

    public static final Class<GlReceiptParamsBikaEntity> __ENTITY_CLASS = GlReceiptParamsBikaEntity.class;
    public static final CursorFactory<GlReceiptParamsBikaEntity> __CURSOR_FACTORY = new GlReceiptParamsBikaEntityCursor.Factory();

    public static final GlReceiptParamsBikaEntityIdGetter __ID_GETTER = new GlReceiptParamsBikaEntityIdGetter();

    public final static GlReceiptParamsBikaEntity_ __INSTANCE = new GlReceiptParamsBikaEntity_();

    /**
     * The true flag marks id as the key property, and __ID_PROPERTY below points to it. Ordinal 0
     * and property ID 1 follow the ordinal-plus-one pattern used by all five properties.
     */
    public final static Property<GlReceiptParamsBikaEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<GlReceiptParamsBikaEntity> receipt = new Property<>(__INSTANCE, 1, 2, String.class, "receipt");

    public final static Property<GlReceiptParamsBikaEntity> sign = new Property<>(__INSTANCE, 2, 3, String.class, "sign");

    public final static Property<GlReceiptParamsBikaEntity> tradeOrderNo = new Property<>(__INSTANCE, 3, 4, String.class, "tradeOrderNo");

    /**
     * Declared as long, which is why the cursor passes orderId in a long slot rather than an int
     * slot.
     */
    public final static Property<GlReceiptParamsBikaEntity> orderId = new Property<>(__INSTANCE, 4, 5, long.class, "orderId");

    @SuppressWarnings("unchecked")
    public final static Property<GlReceiptParamsBikaEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            receipt,
            sign,
            tradeOrderNo,
            orderId
    };

    public final static Property<GlReceiptParamsBikaEntity> __ID_PROPERTY = id;

    @Override
    public Class<GlReceiptParamsBikaEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "GlReceiptParamsBikaEntity";
    }

    @Override
    public Property<GlReceiptParamsBikaEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<GlReceiptParamsBikaEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GlReceiptParamsBikaEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GlReceiptParamsBikaEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 8;
    }

    @Override
    public String getEntityName() {
        return "GlReceiptParamsBikaEntity";
    }

    /**
     * Reads the public id field directly, while the cursor writes the stored ID back through
     * setId; both reach the same field.
     */
    public static final class GlReceiptParamsBikaEntityIdGetter implements IdGetter<GlReceiptParamsBikaEntity> {
        @Override
        public long getId(GlReceiptParamsBikaEntity object) {
            return object.id;
        }
    }

}
