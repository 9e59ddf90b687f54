/*
 * Describes the LocalBlackListBikaEntity schema to ObjectBox. It holds one Property per field, the
 * entity id and names, the id getter and the cursor factory, all in static fields that the
 * EntityInfo methods return. MyObjectBox registers __INSTANCE, and LocalBlackListBikaEntityCursor
 * reads the property ids and __ID_GETTER from here.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LocalBlackListBikaEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LocalBlackListBikaEntity_ implements EntityInfo<LocalBlackListBikaEntity> {

    // Must be initialized before the properties, which reference it
    @SuppressWarnings("unchecked")
    public static final LocalBlackListBikaEntity_ __INSTANCE = new LocalBlackListBikaEntity_();

    /**
     * Each Property carries its ordinal, its model property id, its Java type and its name. The
     * ids 1 to 5 must equal those given to this entity in MyObjectBox, and only id is flagged as
     * the id property.
     */
    public static final Property<LocalBlackListBikaEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<LocalBlackListBikaEntity> uId = new Property<>(__INSTANCE, 1, 2, long.class, "uId");
    public static final Property<LocalBlackListBikaEntity> userId = new Property<>(__INSTANCE, 2, 3, long.class, "userId");
    public static final Property<LocalBlackListBikaEntity> userName = new Property<>(__INSTANCE, 3, 4, String.class, "userName");
    public static final Property<LocalBlackListBikaEntity> source = new Property<>(__INSTANCE, 4, 5, int.class, "source");

    /**
     * Listed in ordinal order 0 to 4, matching the second constructor argument of each property
     * above.
     */
    public static final Property<LocalBlackListBikaEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            uId,
            userId,
            userName,
            source
    };

    public static final Property<LocalBlackListBikaEntity> __ID_PROPERTY = id;

    @Override
    public Class<LocalBlackListBikaEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final Class<LocalBlackListBikaEntity> __ENTITY_CLASS = LocalBlackListBikaEntity.class;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<LocalBlackListBikaEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LocalBlackListBikaEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
    public static final String __DB_NAME = "LocalBlackListBikaEntity";

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Equals the entity id 10 declared for LocalBlackListBikaEntity in MyObjectBox, and must stay
     * in step with it.
     */
    public static final int __ENTITY_ID = 10;

    @Override
    public IdGetter<LocalBlackListBikaEntity> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * The cursor's getId delegates to this shared instance.
     */
    public static final LocalBlackListBikaEntity_.LocalBlackListBikaEntityIdGetter __ID_GETTER = new LocalBlackListBikaEntity_.LocalBlackListBikaEntityIdGetter();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public static final String __ENTITY_NAME = "LocalBlackListBikaEntity";

    @Override
    public CursorFactory<LocalBlackListBikaEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * ObjectBox asks this factory for a LocalBlackListBikaEntityCursor whenever it needs to read
     * or write this entity within a transaction.
     */
    public static final CursorFactory<LocalBlackListBikaEntity> __CURSOR_FACTORY = new LocalBlackListBikaEntityCursor.Factory();

    public static final class LocalBlackListBikaEntityIdGetter implements IdGetter<LocalBlackListBikaEntity> {
        @Override
        public long getId(LocalBlackListBikaEntity object) {
            // Reads the public id field directly; it is the same field that the cursor's put
            // overwrites with the assigned id.
            return object.id;
        }
    }
}
