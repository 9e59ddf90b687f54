/*
 * Describes UserBikaEntity to ObjectBox: one Property per stored field with its ordinal and
 * property id, the entity's names and numeric id, and the shared cursor factory and id getter.
 * UserBikaEntityCursor takes its per-field ids from these Property objects, so the ids here decide
 * where each value is written. The getters only return the static constants.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserBikaEntity_ implements EntityInfo<UserBikaEntity> {

    /**
     * Must stay above the Property fields: static fields initialize top to bottom, so a later
     * declaration would give each Property a null entity.
     */
    public static final UserBikaEntity_ __INSTANCE = new UserBikaEntity_();

    // @formatter:off
    public static final Property<UserBikaEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Arguments after the entity are ordinal, property id, Java type and name; each id is one
     * above its ordinal, e.g. age is ordinal 14 with id 15. Fields typed Long or Integer match the
     * nullable wrappers in UserBikaEntity.
     */
    public static final Property<UserBikaEntity> uid = new Property<>(__INSTANCE, 1, 2, long.class, "uid");
    public static final Property<UserBikaEntity> nickName = new Property<>(__INSTANCE, 2, 3, String.class, "nickName");
    public static final Property<UserBikaEntity> balance = new Property<>(__INSTANCE, 3, 4, Long.class, "balance");
    public static final Property<UserBikaEntity> totalCost = new Property<>(__INSTANCE, 4, 5, Long.class, "totalCost");
    public static final Property<UserBikaEntity> role = new Property<>(__INSTANCE, 5, 6, Integer.class, "role");
    public static final Property<UserBikaEntity> online = new Property<>(__INSTANCE, 6, 7, Integer.class, "online");
    public static final Property<UserBikaEntity> avatar = new Property<>(__INSTANCE, 7, 8, String.class, "avatar");
    public static final Property<UserBikaEntity> vipExpiredDate = new Property<>(__INSTANCE, 8, 9, long.class, "vipExpiredDate");
    public static final Property<UserBikaEntity> vipMember = new Property<>(__INSTANCE, 9, 10, boolean.class, "vipMember");
    public static final Property<UserBikaEntity> loginToken = new Property<>(__INSTANCE, 10, 11, String.class, "loginToken");
    public static final Property<UserBikaEntity> vipStrExpiredDate = new Property<>(__INSTANCE, 11, 12, String.class, "vipStrExpiredDate");
    public static final Property<UserBikaEntity> gender = new Property<>(__INSTANCE, 12, 13, Integer.class, "gender");
    public static final Property<UserBikaEntity> country = new Property<>(__INSTANCE, 13, 14, String.class, "country");
    public static final Property<UserBikaEntity> age = new Property<>(__INSTANCE, 14, 15, Integer.class, "age");
    // @formatter:on

    @SuppressWarnings("unchecked")

    public static final Property<UserBikaEntity> __ID_PROPERTY = id;

    /**
     * Listed in ordinal order from id at 0 to age at 14, which differs from the field order in
     * UserBikaEntity.
     */
    public static final Property<UserBikaEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            uid,
            nickName,
            balance,
            totalCost,
            role,
            online,
            avatar,
            vipExpiredDate,
            vipMember,
            loginToken,
            vipStrExpiredDate,
            gender,
            country,
            age
    };

    public static final Class<UserBikaEntity> __ENTITY_CLASS = UserBikaEntity.class;

    public static final String __DB_NAME = "UserBikaEntity";

    public static final CursorFactory<UserBikaEntity> __CURSOR_FACTORY = new UserBikaEntityCursor.Factory();

    /**
     * Returned by getEntityId; the product entity uses 11, so the two stay distinct.
     */
    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "UserBikaEntity";

    public static final UserBikaEntityIdGetter __ID_GETTER = new UserBikaEntityIdGetter();

    @Override
    public Class<UserBikaEntity> getEntityClass() {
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
    public Property<UserBikaEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<UserBikaEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserBikaEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserBikaEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the public id field; UserBikaEntityCursor.getId delegates here, and the value stays 0
     * until the first put assigns one.
     */
    public static final class UserBikaEntityIdGetter implements IdGetter<UserBikaEntity> {
        public long getId(UserBikaEntity object) {
            return object.id;
        }
    }
}
