package com.zentetec.bika.live.commionbika.db;

/**
 * One anchor of the map tab (strong/anchor-multi-media mediaList). A Gson bean, not stored in
 * ObjectBox.
 */
public class MapAnchorBikaEntity {

    private long uid;
    private String nickName;
    private int age;
    private String avatar;
    private int chargePerMin;
    private String intro;
    private String videoUrl;

    public long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getChargePerMin() {
        return chargePerMin;
    }

    public String getIntro() {
        return intro;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
