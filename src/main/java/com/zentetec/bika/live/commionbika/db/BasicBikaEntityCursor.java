/*
 * Writes BasicBikaEntity objects into the ObjectBox store within a transaction. put reads the
 * twelve String properties in three batches of four, then the uId and the boolean flag, passing
 * each with the property id taken from BasicBikaEntity_. The first call opens the write with
 * PUT_FLAG_FIRST, and only the last call, carrying PUT_FLAG_COMPLETE and the entity id, finishes
 * it and returns the key. Factory is how the store builds this cursor for a transaction.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link BasicBikaEntity}.
 */
@SuppressWarnings("unused")
public final class BasicBikaEntityCursor extends Cursor<BasicBikaEntity> {
    /**
     * Shared getter from BasicBikaEntity_, which reads the public id field.
     */
    private static final BasicBikaEntity_.BasicBikaEntityIdGetter ID_GETTER = BasicBikaEntity_.__ID_GETTER;

    /**
     * Property ids are cached from the metadata class so put does not look them up on each write.
     */
    private final static int __ID_uId = BasicBikaEntity_.uId.id;
    private final static int __ID_versionName = BasicBikaEntity_.versionName.id;
    private final static int __ID_ossEndpoint = BasicBikaEntity_.ossEndpoint.id;
    private final static int __ID_helpInfoGo888 = BasicBikaEntity_.helpInfoGo888.id;
    private final static int __ID_rongAppKey = BasicBikaEntity_.rongAppKey.id;
    private final static int __ID_agoraAppId = BasicBikaEntity_.agoraAppId.id;
    private final static int __ID_agoraRtmToken = BasicBikaEntity_.agoraRtmToken.id;
    private final static int __ID_rongCloudToken = BasicBikaEntity_.rongCloudToken.id;
    private final static int __ID_adjustAppId = BasicBikaEntity_.adjustAppId.id;
    private final static int __ID_dontDisturbMode = BasicBikaEntity_.dontDisturbMode.id;
    private final static int __ID_ossBucketName = BasicBikaEntity_.ossBucketName.id;
    private final static int __ID_aiHelpInfo = BasicBikaEntity_.aiHelpInfo.id;
    private final static int __ID_imageDomain = BasicBikaEntity_.imageDomain.id;
    private final static int __ID_strBanner = BasicBikaEntity_.strBanner.id;

    public BasicBikaEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BasicBikaEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BasicBikaEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(BasicBikaEntity entity) {
        String versionName = entity.getVersionName();
        // A null value gets property id 0, which leaves that slot unused; for example, a null
        // versionName gives __id3 = 0 and nothing is stored for it.
        int __id3 = versionName != null ? __ID_versionName : 0;
        String ossEndpoint = entity.getOssEndpoint();
        int __id4 = ossEndpoint != null ? __ID_ossEndpoint : 0;
        String rongAppKey = entity.getRongAppKey();
        int __id6 = rongAppKey != null ? __ID_rongAppKey : 0;
        String agoraAppId = entity.getAgoraAppId();
        int __id7 = agoraAppId != null ? __ID_agoraAppId : 0;

        // Opening call of the multi-part write, with key 0 because the real key is only passed in
        // the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id3, versionName, __id4, ossEndpoint, __id6, rongAppKey, __id7, agoraAppId);

        String agoraRtmToken = entity.getAgoraRtmToken();
        int __id8 = agoraRtmToken != null ? __ID_agoraRtmToken : 0;
        String rongCloudToken = entity.getRongCloudToken();
        int __id9 = rongCloudToken != null ? __ID_rongCloudToken : 0;
        String adjustAppId = entity.getAdjustAppId();
        int __id10 = adjustAppId != null ? __ID_adjustAppId : 0;
        String dontDisturbMode = entity.getDontDisturbMode();
        int __id11 = dontDisturbMode != null ? __ID_dontDisturbMode : 0;

        // Middle batch: flag 0 continues the write already opened.
        collect400000(cursor, 0, 0,
                __id8, agoraRtmToken, __id9, rongCloudToken, __id10, adjustAppId, __id11, dontDisturbMode);

        String ossBucketName = entity.getOssBucketName();
        int __id12 = ossBucketName != null ? __ID_ossBucketName : 0;
        String aiHelpInfo = entity.getAiHelpInfo();
        int __id13 = aiHelpInfo != null ? __ID_aiHelpInfo : 0;
        String imageDomain = entity.getImageDomain();
        int __id14 = imageDomain != null ? __ID_imageDomain : 0;
        String strBanner = entity.getStrBanner();
        int __id15 = strBanner != null ? __ID_strBanner : 0;

        collect400000(cursor, 0, 0,
                __id12, ossBucketName, __id13, aiHelpInfo, __id14, imageDomain, __id15, strBanner);

        // Closing call carries entity.id and the two scalars; the trailing 0, 0 pairs are unused
        // slots. For a new object with id 0 the store assigns a fresh key, which is returned.
        long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
                __ID_uId, entity.getUId(),
                __ID_helpInfoGo888, entity.isHelpInfoGo888() ? 1 : 0,
                0, 0,
                0, 0);
        // Writes the key back so a later put of the same object updates it instead of inserting a
        // new one.
        entity.id = __assignedId;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<BasicBikaEntity> {
        @Override
        public Cursor<BasicBikaEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BasicBikaEntityCursor(tx, cursor, boxStore);
        }
    }
}
