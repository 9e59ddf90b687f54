/*
 * Defines the database schema for the twelve stored entity types and hands it to ObjectBox.
 * builder calls getModel, which runs one buildEntity method per type to record ids, uids, flags
 * and property types in a ModelBuilder, and then serialises the result. builder then registers
 * each type's EntityInfo instance so the store can map classes onto that schema. The caller
 * finishes the returned BoxStoreBuilder, for example with build, to open the store.
 */
package com.zentetec.bika.live.commionbika.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builds the ObjectBox model and a store builder with all entities registered.
 */
public class MyObjectBox {

    /**
     * Each of the twelve entities described in getModel has a matching entity() registration here,
     * in the same order as entity ids 1 to 12. When an entity is added or removed, keep both lists
     * and the lastEntityId marker in step.
     */
    public static BoxStoreBuilder builder() {
        // The serialised model must exist before any EntityInfo is registered, because the
        // constructor takes it.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(AnchorBikaEntity_.__INSTANCE);
        builder.entity(AppUserLoginBikaEntity_.__INSTANCE);
        builder.entity(BannersBikaEntity_.__INSTANCE);
        builder.entity(BasicBikaEntity_.__INSTANCE);
        builder.entity(DynamicBikaEntity_.__INSTANCE);
        builder.entity(FollowAnchorBikaEntity_.__INSTANCE);
        builder.entity(GiftsBikaEntity_.__INSTANCE);
        builder.entity(GlReceiptParamsBikaEntity_.__INSTANCE);
        builder.entity(GooglePaymentOrderBikaEntity_.__INSTANCE);
        builder.entity(LocalBlackListBikaEntity_.__INSTANCE);
        builder.entity(ProductBikaEntity_.__INSTANCE);
        builder.entity(UserBikaEntity_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Repeats the id and uid of UserBikaEntity, entity 12, which is the highest entity id in
        // use. A further entity would take the next id, and this marker would have to move with
        // it.
        modelBuilder.lastEntityId(12, 511592294211493731L);
        // Zero, because no property in this model carries an index and no entity declares a
        // relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        // Each call appends one entity to the same ModelBuilder. The entities go in ascending id
        // order, 1 to 12.
        buildEntityAnchorBikaEntity(modelBuilder);
        buildEntityAppUserLoginBikaEntity(modelBuilder);
        buildEntityBannersBikaEntity(modelBuilder);
        buildEntityBasicBikaEntity(modelBuilder);
        buildEntityDynamicBikaEntity(modelBuilder);
        buildEntityFollowAnchorBikaEntity(modelBuilder);
        buildEntityGiftsBikaEntity(modelBuilder);
        buildEntityGlReceiptParamsBikaEntity(modelBuilder);
        buildEntityGooglePaymentOrderBikaEntity(modelBuilder);
        buildEntityLocalBlackListBikaEntity(modelBuilder);
        buildEntityProductBikaEntity(modelBuilder);
        buildEntityUserBikaEntity(modelBuilder);
        // Serialises the whole model into the byte array that the BoxStoreBuilder constructor
        // takes.
        return modelBuilder.build();
    }

    /**
     * Every builder follows one pattern. It gives the entity id and uid, then lastPropertyId,
     * which repeats the highest property id and its uid (here 7, portrait). Next comes entity flag
     * 1, set on all twelve entities alike. Last, each property is given as name, type code and id
     * with uid. The type codes are ObjectBox PropertyType values: 1 boolean, 5 int, 6 long, 9
     * String.
     */
    private static void buildEntityAnchorBikaEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AnchorBikaEntity");
        entityBuilder.id(1, 558439457831523204L).lastPropertyId(7, 8305271336569957077L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder;
        // Property flag 1 marks id as the entity's id property. It is applied to the builder
        // returned for that property only, right after it is added.
        propertyBuilder = entityBuilder.property("id", 6).id(1, 5727247136514864092L);
        propertyBuilder.flags(1);
        // anchorId is stored as a long here, but as a String in FollowAnchorBikaEntity.
        propertyBuilder = entityBuilder.property("anchorId", 6).id(2, 3291800699417185648L);
        propertyBuilder = entityBuilder.property("intro", 9).id(3, 1148772870618495974L);
        propertyBuilder = entityBuilder.property("age", 5).id(4, 898341579529391731L);
        propertyBuilder = entityBuilder.property("name", 9).id(5, 8424485661351285542L);
        propertyBuilder = entityBuilder.property("region", 9).id(6, 6308897066613913629L);
        propertyBuilder = entityBuilder.property("portrait", 9).id(7, 8305271336569957077L);
        entityBuilder.entityDone();
    }

    private static void buildEntityAppUserLoginBikaEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AppUserLoginBikaEntity");
        // With three properties, lastPropertyId is 3 with the uid of password.
        entityBuilder.id(2, 1093441488082701041L).lastPropertyId(3, 6043293517443711599L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("id", 6).id(1, 585213870705506385L);
        propertyBuilder.flags(1);
        propertyBuilder = entityBuilder.property("userName", 9).id(2, 4707002275499288415L);
        propertyBuilder = entityBuilder.property("password", 9).id(3, 6043293517443711599L);
        entityBuilder.entityDone();
    }

    private static void buildEntityBannersBikaEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BannersBikaEntity");
        entityBuilder.id(3, 2342796935354064939L).lastPropertyId(6, 4661383514629852961L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("id", 6).id(1, 9089195927991448301L);
        propertyBuilder.flags(1);
        // type is an int (code 5), while pageUrl, content, resUrl and title are all strings.
        propertyBuilder = entityBuilder.property("type", 5).id(2, 1027714882847307573L);
        propertyBuilder = entityBuilder.property("pageUrl", 9).id(3, 8039402279625702420L);
        propertyBuilder = entityBuilder.property("content", 9).id(4, 6957679102729683057L);
        propertyBuilder = entityBuilder.property("resUrl", 9).id(5, 4890751123085708159L);
        propertyBuilder = entityBuilder.property("title", 9).id(6, 4661383514629852961L);
        entityBuilder.entityDone();
    }

    private static void buildEntityBasicBikaEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BasicBikaEntity");
        // Fifteen properties, so lastPropertyId is 15 with the uid of strBanner.
        entityBuilder.id(4, 7332161971330108059L).lastPropertyId(15, 7882433116277458085L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("id", 6).id(1, 5087852175211398956L);
        propertyBuilder.flags(1);
        propertyBuilder = entityBuilder.property("uId", 6).id(2, 5175418972817227682L);
        propertyBuilder = entityBuilder.property("versionName", 9).id(3, 292551164649646285L);
        propertyBuilder = entityBuilder.property("ossEndpoint", 9).id(4, 4820537237737194185L);
        // helpInfoGo888 is the only boolean (code 1) in this entity; every other field after uId
        // is a String.
        propertyBuilder = entityBuilder.property("helpInfoGo888", 1).id(5, 1556193807261514105L);
        propertyBuilder = entityBuilder.property("rongAppKey", 9).id(6, 4797387666646781448L);
        propertyBuilder = entityBuilder.property("agoraAppId", 9).id(7, 5770469432179396625L);
        propertyBuilder = entityBuilder.property("agoraRtmToken", 9).id(8, 3213456667055172305L);
        propertyBuilder = entityBuilder.property("rongCloudToken", 9).id(9, 379558151577001142L);
        propertyBuilder = entityBuilder.property("adjustAppId", 9).id(10, 4838651221794946632L);
        propertyBuilder = entityBuilder.property("dontDisturbMode", 9).id(11, 3728554675371338552L);
        propertyBuilder = entityBuilder.property("ossBucketName", 9).id(12, 3661307863214613673L);
        propertyBuilder = entityBuilder.property("aiHelpInfo", 9).id(13, 8593528131243675804L);
        propertyBuilder = entityBuilder.property("imageDomain", 9).id(14, 790047766215328423L);
        propertyBuilder = entityBuilder.property("strBanner", 9).id(15, 7882433116277458085L);
        entityBuilder.entityDone();
    }

    private static void buildEntityDynamicBikaEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DynamicBikaEntity");
        entityBuilder.id(5, 8424077401274073131L).lastPropertyId(4, 7108966495839615621L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("id", 6).id(1, 1948875198880743722L);
        propertyBuilder.flags(1);
        propertyBuilder = entityBuilder.property("dynamicId", 6).id(2, 4556255191789163647L);
        propertyBuilder = entityBuilder.property("uId", 6).id(3, 5747272852482416208L);
        // praise uses type code 1, a boolean, while dynamicId and uId are longs.
        propertyBuilder = entityBuilder.property("praise", 1).id(4, 7108966495839615621L);
        entityBuilder.entityDone();
    }

    private static void buildEntityFollowAnchorBikaEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FollowAnchorBikaEntity");
        entityBuilder.id(6, 2495937373001722169L).lastPropertyId(2, 2159928796314048814L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("id", 6).id(1, 4294712856818744181L);
        propertyBuilder.flags(1);
        // anchorId uses type 9, a String, unlike the long anchorId of AnchorBikaEntity.
        propertyBuilder = entityBuilder.property("anchorId", 9).id(2, 2159928796314048814L);
        entityBuilder.entityDone();
    }

    private static void buildEntityGiftsBikaEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GiftsBikaEntity");
        entityBuilder.id(7, 2919597308188956447L).lastPropertyId(10, 884527900754028509L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("id", 6).id(1, 1149156425147094732L);
        propertyBuilder.flags(1);
        propertyBuilder = entityBuilder.property("giftId", 9).id(2, 1108449767127826949L);
        propertyBuilder = entityBuilder.property("diamond", 5).id(3, 6726811856960629741L);
        // The is-prefixed fields isCache, isShowLoading and isCheck are typed 5, int, not boolean.
        propertyBuilder = entityBuilder.property("isCache", 5).id(4, 1485810110525327187L);
        propertyBuilder = entityBuilder.property("position", 5).id(5, 8511694524748655048L);
        propertyBuilder = entityBuilder.property("isShowLoading", 5).id(6, 2038829713798039272L);
        propertyBuilder = entityBuilder.property("iconUrl", 9).id(7, 4771484273045574216L);
        propertyBuilder = entityBuilder.property("isCheck", 5).id(8, 7090518518690975544L);
        propertyBuilder = entityBuilder.property("resUrl", 9).id(9, 1361652103770026557L);
        propertyBuilder = entityBuilder.property("name", 9).id(10, 884527900754028509L);
        entityBuilder.entityDone();
    }

    private static void buildEntityGlReceiptParamsBikaEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GlReceiptParamsBikaEntity");
        entityBuilder.id(8, 5231396835475136394L).lastPropertyId(5, 3681603458293081918L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("id", 6).id(1, 4320135133720040216L);
        propertyBuilder.flags(1);
        propertyBuilder = entityBuilder.property("receipt", 9).id(2, 4579181062606621460L);
        propertyBuilder = entityBuilder.property("sign", 9).id(3, 8085208086239560478L);
        propertyBuilder = entityBuilder.property("tradeOrderNo", 9).id(4, 4346563006584612731L);
        // orderId is a long here but a String (code 9) in GooglePaymentOrderBikaEntity.
        propertyBuilder = entityBuilder.property("orderId", 6).id(5, 3681603458293081918L);
        entityBuilder.entityDone();
    }

    private static void buildEntityGooglePaymentOrderBikaEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GooglePaymentOrderBikaEntity");
        entityBuilder.id(9, 796478965412967366L).lastPropertyId(6, 3877729771946590985L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder;
        // The id property comes third in this entity, after orderId and createdTime, with property
        // id 3. The id flag therefore follows it at that point, which shows that the id property
        // need not be first.
        propertyBuilder = entityBuilder.property("orderId", 9).id(1, 4988287804438290961L);
        propertyBuilder = entityBuilder.property("createdTime", 6).id(2, 2081939614189845718L);
        propertyBuilder = entityBuilder.property("id", 6).id(3, 2717551246586347824L);
        propertyBuilder.flags(1);
        // reported is stored as an int (code 5), not a boolean.
        propertyBuilder = entityBuilder.property("reported", 5).id(4, 20539566361406385L);
        propertyBuilder = entityBuilder.property("sign", 9).id(5, 739849026629044145L);
        propertyBuilder = entityBuilder.property("content", 9).id(6, 3877729771946590985L);
        entityBuilder.entityDone();
    }

    private static void buildEntityLocalBlackListBikaEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LocalBlackListBikaEntity");
        // Entity id 10 and property ids 1 to 5 must equal those in LocalBlackListBikaEntity_, that
        // is __ENTITY_ID and the id of each Property there. The types also agree: long for uId and
        // userId, String for userName and int for source.
        entityBuilder.id(10, 4137808578191192231L).lastPropertyId(5, 5857601890236085717L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("id", 6).id(1, 7572388780396538195L);
        propertyBuilder.flags(1);
        propertyBuilder = entityBuilder.property("uId", 6).id(2, 1622654198905288917L);
        propertyBuilder = entityBuilder.property("userId", 6).id(3, 3380475145382995961L);
        propertyBuilder = entityBuilder.property("userName", 9).id(4, 4203214556233972728L);
        propertyBuilder = entityBuilder.property("source", 5).id(5, 5857601890236085717L);
        entityBuilder.entityDone();
    }

    private static void buildEntityProductBikaEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductBikaEntity");
        // Eight properties, so lastPropertyId is 8 with the uid of vipMembers.
        entityBuilder.id(11, 5588379240836896363L).lastPropertyId(8, 747513838761228244L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("id", 6).id(1, 1314860525452856365L);
        propertyBuilder.flags(1);
        // All seven data properties, including diamonds and vipMembers, are strings. They are
        // listed with serviceId before country, whereas ProductBikaEntity declares country first.
        propertyBuilder = entityBuilder.property("product", 9).id(2, 8657232288712873358L);
        propertyBuilder = entityBuilder.property("diamonds", 9).id(3, 3065476385268123136L);
        propertyBuilder = entityBuilder.property("region", 9).id(4, 4350258684836948061L);
        propertyBuilder = entityBuilder.property("serviceId", 9).id(5, 3548150021915082999L);
        propertyBuilder = entityBuilder.property("country", 9).id(6, 1670554589094100776L);
        propertyBuilder = entityBuilder.property("recmdProductId", 9).id(7, 7573664930039189287L);
        propertyBuilder = entityBuilder.property("vipMembers", 9).id(8, 747513838761228244L);
        entityBuilder.entityDone();
    }

    private static void buildEntityUserBikaEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserBikaEntity");
        // Entity 12 has fifteen properties; its id and uid are the ones repeated in lastEntityId.
        entityBuilder.id(12, 511592294211493731L).lastPropertyId(15, 4375623725344911365L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("id", 6).id(1, 6753836147781432328L);
        propertyBuilder.flags(1);
        propertyBuilder = entityBuilder.property("uid", 6).id(2, 2568732220380936180L);
        propertyBuilder = entityBuilder.property("nickName", 9).id(3, 8616217310987244124L);
        propertyBuilder = entityBuilder.property("balance", 6).id(4, 5106794452647730618L);
        // Flag 2 is set only on balance, totalCost, role, online, gender and age. In ObjectBox's
        // PropertyFlags it marks a non-primitive (boxed) type, so these values may be null.
        propertyBuilder.flags(2);
        propertyBuilder = entityBuilder.property("totalCost", 6).id(5, 5851427855644981242L);
        propertyBuilder.flags(2);
        propertyBuilder = entityBuilder.property("role", 5).id(6, 6133720092596360775L);
        propertyBuilder.flags(2);
        propertyBuilder = entityBuilder.property("online", 5).id(7, 7619668173152812212L);
        propertyBuilder.flags(2);
        propertyBuilder = entityBuilder.property("avatar", 9).id(8, 6105345055314823996L);
        // The VIP expiry is kept twice: vipExpiredDate as a long and vipStrExpiredDate as a
        // String.
        propertyBuilder = entityBuilder.property("vipExpiredDate", 6).id(9, 4131775023968919689L);
        propertyBuilder = entityBuilder.property("vipMember", 1).id(10, 1959188767478747566L);
        propertyBuilder = entityBuilder.property("loginToken", 9).id(11, 706334199880267841L);
        propertyBuilder = entityBuilder.property("vipStrExpiredDate", 9).id(12, 6949963767928541788L);
        propertyBuilder = entityBuilder.property("gender", 5).id(13, 6869675897988677073L);
        propertyBuilder.flags(2);
        propertyBuilder = entityBuilder.property("country", 9).id(14, 7231434846168293788L);
        propertyBuilder = entityBuilder.property("age", 5).id(15, 4375623725344911365L);
        propertyBuilder.flags(2);
        entityBuilder.entityDone();
    }

}
