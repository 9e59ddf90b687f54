/*
 * Describes the GooglePaymentOrderBikaEntity type to ObjectBox: names, entity ID, six properties,
 * ID getter and cursor factory. __INSTANCE is built before the Property fields that need it, and
 * the cursor reads its property IDs from those fields. The ID property is declared third rather
 * than first. Code should use __ID_PROPERTY or getIdProperty instead of assuming the first entry
 * is the key.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GooglePaymentOrderBikaEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class GooglePaymentOrderBikaEntity_ implements EntityInfo<GooglePaymentOrderBikaEntity> {

    public static final String __DB_NAME = "GooglePaymentOrderBikaEntity";
    /**
     * Kept equal to the literal returned by getEntityId.
     */
    public static final int __ENTITY_ID = 9;
    public static final String __ENTITY_NAME = "GooglePaymentOrderBikaEntity";

    public static final Class<GooglePaymentOrderBikaEntity> __ENTITY_CLASS = GooglePaymentOrderBikaEntity.class;
    public static final CursorFactory<GooglePaymentOrderBikaEntity> __CURSOR_FACTORY = new GooglePaymentOrderBikaEntityCursor.Factory();

    public static final GooglePaymentOrderBikaEntityIdGetter __ID_GETTER = new GooglePaymentOrderBikaEntityIdGetter();

    public final static GooglePaymentOrderBikaEntity_ __INSTANCE = new GooglePaymentOrderBikaEntity_();

    /**
     * Ordinal 0 and property ID 1. Each property's ID is its ordinal plus one, and those IDs are
     * what the cursor passes with each value.
     */
    public final static Property<GooglePaymentOrderBikaEntity> orderId = new Property<>(__INSTANCE, 0, 1, String.class, "orderId");

    public final static Property<GooglePaymentOrderBikaEntity> createdTime = new Property<>(__INSTANCE, 1, 2, long.class, "createdTime");

    /**
     * The true flag and the name given twice mark this as the key property, at ordinal 2 and
     * property ID 3.
     */
    public final static Property<GooglePaymentOrderBikaEntity> id = new Property<>(__INSTANCE, 2, 3, long.class, "id", true, "id");

    /**
     * Declared as int, though the cursor sends its value in a long slot.
     */
    public final static Property<GooglePaymentOrderBikaEntity> reported = new Property<>(__INSTANCE, 3, 4, int.class, "reported");

    public final static Property<GooglePaymentOrderBikaEntity> sign = new Property<>(__INSTANCE, 4, 5, String.class, "sign");

    public final static Property<GooglePaymentOrderBikaEntity> content = new Property<>(__INSTANCE, 5, 6, String.class, "content");

    /**
     * Kept in ordinal order, so id sits at index 2 of this array.
     */
    @SuppressWarnings("unchecked")
    public final static Property<GooglePaymentOrderBikaEntity>[] __ALL_PROPERTIES = new Property[]{
            orderId,
            createdTime,
            id,
            reported,
            sign,
            content
    };

    public final static Property<GooglePaymentOrderBikaEntity> __ID_PROPERTY = id;

    @Override
    public Class<GooglePaymentOrderBikaEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "GooglePaymentOrderBikaEntity";
    }

    @Override
    public Property<GooglePaymentOrderBikaEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<GooglePaymentOrderBikaEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GooglePaymentOrderBikaEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GooglePaymentOrderBikaEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 9;
    }

    @Override
    public String getEntityName() {
        return "GooglePaymentOrderBikaEntity";
    }

    public static final class GooglePaymentOrderBikaEntityIdGetter implements IdGetter<GooglePaymentOrderBikaEntity> {
        @Override
        public long getId(GooglePaymentOrderBikaEntity object) {
            return object.id;
        }
    }

}
