/*
 * Metadata mapping FollowAnchorBikaEntity into the ObjectBox store: the entity name and id 6, the
 * id and anchorId properties, the id getter and the cursor factory. The instance methods return
 * these same static values, and FollowAnchorBikaEntityCursor reads the anchorId property id and
 * the id getter from here.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class FollowAnchorBikaEntity_ implements EntityInfo<FollowAnchorBikaEntity> {

    public static final String __DB_NAME = "FollowAnchorBikaEntity";
    /**
     * Must stay equal to the literal 6 returned by getEntityId.
     */
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "FollowAnchorBikaEntity";
    public static final Class<FollowAnchorBikaEntity> __ENTITY_CLASS = FollowAnchorBikaEntity.class;
    public static final CursorFactory<FollowAnchorBikaEntity> __CURSOR_FACTORY = new FollowAnchorBikaEntityCursor.Factory();
    public static final FollowAnchorBikaEntityIdGetter __ID_GETTER = new FollowAnchorBikaEntityIdGetter();
    /**
     * Declared before the Property constants that pass it, since static fields initialise in
     * textual order.
     */
    public static final FollowAnchorBikaEntity_ __INSTANCE = new FollowAnchorBikaEntity_();

    public static final Property<FollowAnchorBikaEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal 1, property id 2, stored as a String.
     */
    public static final Property<FollowAnchorBikaEntity> anchorId = new Property<>(__INSTANCE, 1, 2, String.class, "anchorId");

    @SuppressWarnings("unchecked")
    public static final Property<FollowAnchorBikaEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            anchorId
    };

    /**
     * The id property, the only one flagged as the primary key.
     */
    public static final Property<FollowAnchorBikaEntity> __ID_PROPERTY = id;

    @Override
    public Class<FollowAnchorBikaEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "FollowAnchorBikaEntity";
    }

    @Override
    public Property<FollowAnchorBikaEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<FollowAnchorBikaEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FollowAnchorBikaEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FollowAnchorBikaEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 6;
    }

    @Override
    public String getEntityName() {
        return "FollowAnchorBikaEntity";
    }

    public static final class FollowAnchorBikaEntityIdGetter implements IdGetter<FollowAnchorBikaEntity> {
        @Override
        public long getId(FollowAnchorBikaEntity object) {
            // Reads the public id field; 0 means the object has not been put yet.
            return object.id;
        }
    }

}
