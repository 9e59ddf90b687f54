/*
 * Stores UserBikaEntity objects into ObjectBox using the property ids from UserBikaEntity_. The
 * nested Factory makes one cursor per native cursor handle of a transaction. put spreads the
 * entity's fourteen stored fields over three native collect calls. The first opens the put with
 * four strings, the middle one adds country and the numeric fields, and the last passes the entity
 * id, completes the put and returns the stored id. The calls must keep this order, since only the
 * last carries the id and the completion flag.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * cursor of user
 */
public final class UserBikaEntityCursor extends Cursor<UserBikaEntity> {
    public static final class Factory implements CursorFactory<UserBikaEntity> {
        public Cursor<UserBikaEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserBikaEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Shared with UserBikaEntity_ so getId reads the id the same way the metadata does.
     */
    private static final UserBikaEntity_.UserBikaEntityIdGetter ID_GETTER = UserBikaEntity_.__ID_GETTER;

    private static final int __ID_uid = UserBikaEntity_.uid.id;
    private static final int __ID_nickName = UserBikaEntity_.nickName.id;
    private static final int __ID_balance = UserBikaEntity_.balance.id;
    private static final int __ID_totalCost = UserBikaEntity_.totalCost.id;
    private static final int __ID_role = UserBikaEntity_.role.id;
    private static final int __ID_online = UserBikaEntity_.online.id;
    private static final int __ID_avatar = UserBikaEntity_.avatar.id;
    private static final int __ID_vipExpiredDate = UserBikaEntity_.vipExpiredDate.id;
    private static final int __ID_vipMember = UserBikaEntity_.vipMember.id;
    private static final int __ID_loginToken = UserBikaEntity_.loginToken.id;
    private static final int __ID_vipStrExpiredDate = UserBikaEntity_.vipStrExpiredDate.id;
    private static final int __ID_gender = UserBikaEntity_.gender.id;
    private static final int __ID_country = UserBikaEntity_.country.id;
    private static final int __ID_age = UserBikaEntity_.age.id;

    public UserBikaEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserBikaEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserBikaEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @inheritdoc
     */
    @Override
    public long put(UserBikaEntity entity) {
        // A null string maps to property id 0, so its slot is ignored and the field is not stored.
        String nickName = entity.getNickName();
        int __id1 = nickName != null ? __ID_nickName : 0;
        String avatar = entity.getAvatar();
        int __id2 = avatar != null ? __ID_avatar : 0;
        String loginToken = entity.getLoginToken();
        int __id3 = loginToken != null ? __ID_loginToken : 0;
        String vipStrExpiredDate = entity.getVipStrExpiredDate();
        int __id4 = vipStrExpiredDate != null ? __ID_vipStrExpiredDate : 0;

        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id1, nickName, __id2, avatar, __id3, loginToken, __id4, vipStrExpiredDate);

        String country = entity.getCountry();
        int __id5 = country != null ? __ID_country : 0;
        Long balance = entity.getBalance();
        int __id6 = balance != null ? __ID_balance : 0;
        Long totalCost = entity.getTotalCost();
        int __id7 = totalCost != null ? __ID_totalCost : 0;
        Integer role = entity.getRole();
        int __id8 = role != null ? __ID_role : 0;
        Integer online = entity.getOnline();
        int __id9 = online != null ? __ID_online : 0;
        Integer gender = entity.getGender();
        int __id10 = gender != null ? __ID_gender : 0;

        // Flags 0 mark a middle call that neither starts nor finishes the put. Only country fills
        // a string slot; the other two string slots and the byte-array slot are empty. The long
        // slots take uid, balance and totalCost, and the int slots take role, online and gender.
        // Checking the id before picking the value avoids unboxing a null wrapper: a null balance
        // has id 0 and passes the literal 0, which is ignored.
        collect313311(this.cursor, 0, 0,
                __id5, country, 0, null, 0, null, 0, null,
                __ID_uid, entity.getUid(),
                __id6, __id6 != 0 ? balance : 0,
                __id7, __id7 != 0 ? totalCost : 0,
                __id8, __id8 != 0 ? role : 0,
                __id9, __id9 != 0 ? online : 0,
                __id10, __id10 != 0 ? gender : 0, 0, 0, 0, 0);

        Integer age = entity.getAge();
        int __id11 = age != null ? __ID_age : 0;

        // All four slots here are longs: vipExpiredDate, age widened from Integer, and vipMember
        // written as 1 or 0; the fourth slot is unused.
        long id = collect004000(this.cursor, entity.id, PUT_FLAG_COMPLETE,
                __ID_vipExpiredDate, entity.getVipExpiredDate(),
                __id11, __id11 != 0 ? age : 0,
                __ID_vipMember, entity.isVipMember() ? 1 : 0,
                0, 0);

        // Writing the returned id back means a later put of the same object updates it instead of
        // inserting a second one.
        entity.id = id;
        return id;
    }
}
