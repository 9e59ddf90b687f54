/*
 * Describes the GiftsBikaEntity type to ObjectBox: its names, entity ID, property list, ID getter
 * and cursor factory. Static fields are built in declaration order, so __INSTANCE exists before
 * the Property fields that reference it. The cursor reads its property IDs from these fields, and
 * the instance methods return the same static values, so both paths report one description.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GiftsBikaEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class GiftsBikaEntity_ implements EntityInfo<GiftsBikaEntity> {

    public static final String __DB_NAME = "GiftsBikaEntity";
    /**
     * Must equal the literal returned by getEntityId and agree with the entity ID the store's
     * model records for this type.
     */
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "GiftsBikaEntity";

    public static final Class<GiftsBikaEntity> __ENTITY_CLASS = GiftsBikaEntity.class;
    public static final CursorFactory<GiftsBikaEntity> __CURSOR_FACTORY = new GiftsBikaEntityCursor.Factory();

    public static final GiftsBikaEntityIdGetter __ID_GETTER = new GiftsBikaEntityIdGetter();

    public final static GiftsBikaEntity_ __INSTANCE = new GiftsBikaEntity_();

    /**
     * The arguments are ordinal 0, property ID 1, Java type, name, an ID flag and the database
     * name. The flag set to true marks this as the key property that __ID_PROPERTY points to.
     */
    public final static Property<GiftsBikaEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Each property ID here is its ordinal plus one. The cursor copies these IDs into its put
     * slots, so changing one alters which column a value is written to.
     */
    public final static Property<GiftsBikaEntity> giftId = new Property<>(__INSTANCE, 1, 2, String.class, "giftId");

    public final static Property<GiftsBikaEntity> diamond = new Property<>(__INSTANCE, 2, 3, int.class, "diamond");

    public final static Property<GiftsBikaEntity> isCache = new Property<>(__INSTANCE, 3, 4, int.class, "isCache");

    public final static Property<GiftsBikaEntity> position = new Property<>(__INSTANCE, 4, 5, int.class, "position");

    public final static Property<GiftsBikaEntity> isShowLoading = new Property<>(__INSTANCE, 5, 6, int.class, "isShowLoading");

    public final static Property<GiftsBikaEntity> iconUrl = new Property<>(__INSTANCE, 6, 7, String.class, "iconUrl");

    public final static Property<GiftsBikaEntity> isCheck = new Property<>(__INSTANCE, 7, 8, int.class, "isCheck");

    public final static Property<GiftsBikaEntity> resUrl = new Property<>(__INSTANCE, 8, 9, String.class, "resUrl");

    public final static Property<GiftsBikaEntity> name = new Property<>(__INSTANCE, 9, 10, String.class, "name");

    /**
     * Listed in ordinal order, matching the second constructor argument of each property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<GiftsBikaEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            giftId,
            diamond,
            isCache,
            position,
            isShowLoading,
            iconUrl,
            isCheck,
            resUrl,
            name
    };

    public final static Property<GiftsBikaEntity> __ID_PROPERTY = id;

    @Override
    public Class<GiftsBikaEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "GiftsBikaEntity";
    }

    @Override
    public Property<GiftsBikaEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<GiftsBikaEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GiftsBikaEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GiftsBikaEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 7;
    }

    @Override
    public String getEntityName() {
        return "GiftsBikaEntity";
    }

    /**
     * Reads the public id field directly, so the cursor's getId and the value it writes back after
     * put refer to the same field.
     */
    public static final class GiftsBikaEntityIdGetter implements IdGetter<GiftsBikaEntity> {
        @Override
        public long getId(GiftsBikaEntity object) {
            return object.id;
        }
    }

}
