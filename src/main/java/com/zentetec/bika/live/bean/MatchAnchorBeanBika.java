/*
 * Read-only holder for one anchor card. Its fields have getters only, so they are set when a reply
 * is parsed into it and app code does not change them afterwards.
 */
package com.zentetec.bika.live.bean;

/**
 * Anchor card of the match tab (strong/recommend/video). videoViewPlayType 1 is a tall video.
 */
public class MatchAnchorBeanBika extends BaseBeanBika {

    private long uid;
    private String nickName;
    private int age;
    private String avatar;
    private int chargePerMin;
    private String videoUrl;
    /**
     * The only value given a meaning is 1.
     */
    private int videoViewPlayType;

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

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVideoViewPlayType() {
        return videoViewPlayType;
    }
}
