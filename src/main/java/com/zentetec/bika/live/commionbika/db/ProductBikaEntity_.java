/*
 * Describes the ProductBikaEntity type to ObjectBox: one Property per field with its ordinal and
 * property id, the entity's names and numeric id, and the shared cursor factory and id getter.
 * ProductBikaEntityCursor reads its per-field ids from these Property objects. The EntityInfo
 * getters only return the static constants.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProductBikaEntity_ implements EntityInfo<ProductBikaEntity> {

    /**
     * Declared before the Property fields because static initializers run top to bottom; if it
     * were declared below them, every Property would receive null as its entity.
     */
    @SuppressWarnings("unchecked")
    public static final ProductBikaEntity_ __INSTANCE = new ProductBikaEntity_();

    /**
     * Arguments are the entity info, ordinal, property id, Java type and name, with true marking
     * id as the primary key; changing a property id changes the slot the cursor writes that value
     * to.
     */
    public static final Property<ProductBikaEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<ProductBikaEntity> product = new Property<>(__INSTANCE, 1, 2, String.class, "product");
    public static final Property<ProductBikaEntity> diamonds = new Property<>(__INSTANCE, 2, 3, String.class, "diamonds");
    public static final Property<ProductBikaEntity> region = new Property<>(__INSTANCE, 3, 4, String.class, "region");
    public static final Property<ProductBikaEntity> serviceId = new Property<>(__INSTANCE, 4, 5, String.class, "serviceId");
    public static final Property<ProductBikaEntity> country = new Property<>(__INSTANCE, 5, 6, String.class, "country");
    public static final Property<ProductBikaEntity> recmdProductId = new Property<>(__INSTANCE, 6, 7, String.class, "recmdProductId");
    public static final Property<ProductBikaEntity> vipMembers = new Property<>(__INSTANCE, 7, 8, String.class, "vipMembers");

    /**
     * Listed in ordinal order, from id at 0 through vipMembers at 7.
     */
    public static final Property<ProductBikaEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        product,
        diamonds,
        region,
        serviceId,
        country,
        recmdProductId,
        vipMembers
    };

    public static final Property<ProductBikaEntity> __ID_PROPERTY = id;

    public static final String __DB_NAME = "ProductBikaEntity";

    /**
     * Returned by getEntityId; the user entity uses 12, so the two stay distinct.
     */
    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "ProductBikaEntity";

    public static final Class<ProductBikaEntity> __ENTITY_CLASS = ProductBikaEntity.class;

    public static final CursorFactory<ProductBikaEntity> __CURSOR_FACTORY = new ProductBikaEntityCursor.Factory();
    public static final ProductBikaEntityIdGetter __ID_GETTER = new ProductBikaEntityIdGetter();

    @Override
    public Class<ProductBikaEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ProductBikaEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<ProductBikaEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductBikaEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductBikaEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the public id field directly; the cursor's getId delegates here, and 0 means the
     * object has not been put yet.
     */
    public static final class ProductBikaEntityIdGetter implements IdGetter<ProductBikaEntity> {
        public long getId(ProductBikaEntity object) {
            return object.id;
        }
    }
}
