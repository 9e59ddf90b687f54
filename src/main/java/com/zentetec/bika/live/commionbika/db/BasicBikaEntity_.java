/*
 * Metadata telling ObjectBox how BasicBikaEntity maps into the store: the entity name and id, the
 * fifteen properties with their ordinals and property ids, the id getter and the cursor factory.
 * The instance methods return these same static values, and BasicBikaEntityCursor takes its
 * property ids and id getter from here.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "BasicBikaEntity". Can be used for QueryBuilder and for referencing DB names.
*/
public final class BasicBikaEntity_ implements EntityInfo<BasicBikaEntity> {

    public static final String __DB_NAME = "BasicBikaEntity";
    /**
     * Entity id in the store model; getEntityId returns the same literal 4, so both must change
     * together.
     */
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "BasicBikaEntity";
    public static final Class<BasicBikaEntity> __ENTITY_CLASS = BasicBikaEntity.class;
    /**
     * Factory the store uses to create a BasicBikaEntityCursor for each transaction.
     */
    public static final CursorFactory<BasicBikaEntity> __CURSOR_FACTORY = new BasicBikaEntityCursor.Factory();
    public static final BasicBikaEntityIdGetter __ID_GETTER = new BasicBikaEntityIdGetter();
    /**
     * Static fields initialise in textual order, so this must stay above the Property constants
     * that pass __INSTANCE; placed after them, they would receive null.
     */
    public static final BasicBikaEntity_ __INSTANCE = new BasicBikaEntity_();

    /**
     * Arguments are ordinal, property id, type and field name, then, for id only, the primary-key
     * flag and the db name; for example, strBanner has ordinal 14 and property id 15.
     */
    public static final Property<BasicBikaEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<BasicBikaEntity> uId = new Property<>(__INSTANCE, 1, 2, long.class, "uId");
    public static final Property<BasicBikaEntity> versionName = new Property<>(__INSTANCE, 2, 3, String.class, "versionName");
    public static final Property<BasicBikaEntity> ossEndpoint = new Property<>(__INSTANCE, 3, 4, String.class, "ossEndpoint");
    public static final Property<BasicBikaEntity> helpInfoGo888 = new Property<>(__INSTANCE, 4, 5, boolean.class, "helpInfoGo888");
    public static final Property<BasicBikaEntity> rongAppKey = new Property<>(__INSTANCE, 5, 6, String.class, "rongAppKey");
    public static final Property<BasicBikaEntity> agoraAppId = new Property<>(__INSTANCE, 6, 7, String.class, "agoraAppId");
    public static final Property<BasicBikaEntity> agoraRtmToken = new Property<>(__INSTANCE, 7, 8, String.class, "agoraRtmToken");
    public static final Property<BasicBikaEntity> rongCloudToken = new Property<>(__INSTANCE, 8, 9, String.class, "rongCloudToken");
    public static final Property<BasicBikaEntity> adjustAppId = new Property<>(__INSTANCE, 9, 10, String.class, "adjustAppId");
    public static final Property<BasicBikaEntity> dontDisturbMode = new Property<>(__INSTANCE, 10, 11, String.class, "dontDisturbMode");
    public static final Property<BasicBikaEntity> ossBucketName = new Property<>(__INSTANCE, 11, 12, String.class, "ossBucketName");
    public static final Property<BasicBikaEntity> aiHelpInfo = new Property<>(__INSTANCE, 12, 13, String.class, "aiHelpInfo");
    public static final Property<BasicBikaEntity> imageDomain = new Property<>(__INSTANCE, 13, 14, String.class, "imageDomain");
    public static final Property<BasicBikaEntity> strBanner = new Property<>(__INSTANCE, 14, 15, String.class, "strBanner");

    /**
     * Listed in ordinal order, from 0 for id through 14 for strBanner.
     */
    @SuppressWarnings("unchecked")
    public static final Property<BasicBikaEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        uId,
        versionName,
        ossEndpoint,
        helpInfoGo888,
        rongAppKey,
        agoraAppId,
        agoraRtmToken,
        rongCloudToken,
        adjustAppId,
        dontDisturbMode,
        ossBucketName,
        aiHelpInfo,
        imageDomain,
        strBanner
    };

    public static final Property<BasicBikaEntity> __ID_PROPERTY = id;

    @Override
    public Class<BasicBikaEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        // Same text as __DB_NAME, repeated as a literal.
        return "BasicBikaEntity";
    }

    @Override
    public Property<BasicBikaEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Returns id, the only property marked as the primary key.
     */
    public Property<BasicBikaEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BasicBikaEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BasicBikaEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 4;
    }

    @Override
    public String getEntityName() {
        return "BasicBikaEntity";
    }

    public static final class BasicBikaEntityIdGetter implements IdGetter<BasicBikaEntity> {
        @Override
        public long getId(BasicBikaEntity object) {
            // Reads the public field directly, so an unsaved object yields 0.
            return object.id;
        }
    }
}
