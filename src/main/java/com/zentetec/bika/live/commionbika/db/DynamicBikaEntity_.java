/*
 * Metadata mapping DynamicBikaEntity into the ObjectBox store: the entity name and id 5, the four
 * properties with their ordinals and property ids, the id getter and the cursor factory. Its
 * instance methods hand back these static values, and DynamicBikaEntityCursor reads the property
 * ids and id getter from here.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DynamicBikaEntity". Can be used for QueryBuilder and for referencing DB names.
*/
public final class DynamicBikaEntity_ implements EntityInfo<DynamicBikaEntity> {

    public static final String __DB_NAME = "DynamicBikaEntity";
    /**
     * Must match the literal 5 returned by getEntityId.
     */
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "DynamicBikaEntity";
    public static final Class<DynamicBikaEntity> __ENTITY_CLASS = DynamicBikaEntity.class;
    public static final CursorFactory<DynamicBikaEntity> __CURSOR_FACTORY = new DynamicBikaEntityCursor.Factory();
    public static final DynamicBikaEntityIdGetter __ID_GETTER = new DynamicBikaEntityIdGetter();
    /**
     * Kept above the Property constants because static fields initialise in order and those
     * constants pass this instance.
     */
    public static final DynamicBikaEntity_ __INSTANCE = new DynamicBikaEntity_();

    /**
     * Ordinal 0, property id 1, flagged as the primary key; the other properties take ordinal n
     * and property id n+1, for example praise has 3 and 4.
     */
    public static final Property<DynamicBikaEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DynamicBikaEntity> dynamicId = new Property<>(__INSTANCE, 1, 2, long.class, "dynamicId");
    public static final Property<DynamicBikaEntity> uId = new Property<>(__INSTANCE, 2, 3, long.class, "uId");
    public static final Property<DynamicBikaEntity> praise = new Property<>(__INSTANCE, 3, 4, boolean.class, "praise");

    /**
     * Ordered by ordinal, with id first.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DynamicBikaEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        dynamicId,
        uId,
        praise
    };

    public static final Property<DynamicBikaEntity> __ID_PROPERTY = id;

    @Override
    public Class<DynamicBikaEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "DynamicBikaEntity";
    }

    @Override
    public Property<DynamicBikaEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<DynamicBikaEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DynamicBikaEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DynamicBikaEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    @Override
    public String getEntityName() {
        return "DynamicBikaEntity";
    }

    public static final class DynamicBikaEntityIdGetter implements IdGetter<DynamicBikaEntity> {
        @Override
        public long getId(DynamicBikaEntity object) {
            // Reads the public id field; 0 means the object is not yet stored.
            return object.id;
        }
    }
}
