/*
 * Describes one anchor profile: identity, age, intro, follow and online flags, fan count,
 * per-minute charge, source type, region, avatar, album URLs, feed items and a gift wall of gift
 * id and count pairs. Besides plain accessors, some getters derive display text: getState passes
 * online to AnchorInfoBikaUtils, getShowLang passes region to the RegionInfoBikaUtils singleton,
 * and getStrUid and GiftWalls.getStrCount add fixed prefixes. The constructors fill different
 * subsets of fields and leave the rest at Java defaults.
 */
package com.zentetec.bika.live.bean;

import com.zentetec.bika.live.utilsbika.RegionInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;

import java.io.Serializable;
import java.util.List;

public class AnchorwomanBikaBean extends BaseObservableBika implements Serializable {

    /**
     * uid is a String here, while AIBVideoBikaBean keeps uid as a Long, so values moved between
     * the two beans need conversion.
     */
    private String uid;
    private String nickName;
    private int age;
    private String intro;
    private int gender;
    private int fansNumber;
    private int followed;
    private int chargePerMin;
    private int online;
    private int sourceType;

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    private List<DynamicBikaBean.FeedsDTO> feeds;

    public void setFeeds(List<DynamicBikaBean.FeedsDTO> feeds) {
        this.feeds = feeds;
    }

    public List<DynamicBikaBean.FeedsDTO> getFeeds() {
        return feeds;
    }

    private String region;

    private String avatar;

    private List<String> albumResUrls;
    private List<GiftWalls> giftWalls;

    /**
     * Fills only uid, nickName, age and avatar; every other int field is 0 and every other
     * reference is null.
     */
    public AnchorwomanBikaBean(String uid, String nickName, int age, String avatar)
    {
        this.nickName = nickName;
        this.uid = uid;
        this.avatar = avatar;
        this.age = age;
    }
    public AnchorwomanBikaBean(String uid, String nickName, int age, String avatar,int chargePerMin)
    {
        this.nickName = nickName;
        this.uid = uid;
        this.avatar = avatar;
        this.age = age;
        this.chargePerMin = chargePerMin;
    }

    public List<GiftWalls> getGiftWalls() {
        return giftWalls;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The parameters run age, followed, online, avatar, chargePerMin, sourceType, and the first
     * three ints sit side by side, so swapped arguments compile without error; intro, gender,
     * fansNumber, region and the lists stay unset.
     */
    public AnchorwomanBikaBean(String uid, String nickName, int age,int followed,int online ,String avatar,int chargePerMin,int sourceType)
    {
        this.online = online;
        this.nickName = nickName;
        this.uid = uid;
        this.age = age;
        this.avatar = avatar;
        this.followed = followed;
        this.chargePerMin = chargePerMin;
        this.sourceType = sourceType;
    }

    public void setGiftWalls(List<GiftWalls> giftWalls) {
        this.giftWalls = giftWalls;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * The online code goes to AnchorInfoBikaUtils unchanged; if it was never set, 0 is passed.
     */
    public String getState()
    {
        return AnchorInfoBikaUtils.getAnchorStateTextBika(this.online);
    }

    /**
     * region is null unless setRegion was called, and that null is passed straight to
     * getAnchorShowLangBika.
     */
    public String getShowLang()
    {
        return RegionInfoBikaUtils.getInstance().getAnchorShowLangBika(this.region);
    }
    public int getChargePerMin() {
        return chargePerMin;
    }

    public void setChargePerMin(int chargePerMin) {
        this.chargePerMin = chargePerMin;
    }

    public AnchorwomanBikaBean() {

    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setAlbumResUrls(List<String> albumResUrls) {
        this.albumResUrls = albumResUrls;
    }

    public String getUid() {
        return uid;
    }

    public List<String> getAlbumResUrls() {
        return albumResUrls;
    }

    public void setFansNumber(int fansNumber) {
        this.fansNumber = fansNumber;
    }

    public String getIntro() {
        return intro;
    }

    public int getGender() {
        return gender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getFansNumber() {
        return fansNumber;
    }

    /**
     * String concatenation gives "ID:12345" for uid "12345", and "ID:null" when uid was never set.
     */
    public String getStrUid() {
        return "ID:" + uid;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public int getOnline() {
        return online;
    }

    public String getNickName() {
        return nickName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAge() {
        return age;
    }

    public static class GiftWalls extends BaseObservableBika implements Serializable {
        private String giftId;
        private int count;

        /**
         * Builds a count label by prefixing "x": count 3 gives "x3" and an unset count gives "x0".
         */
        public String getStrCount()
        {
            return "x" +  count;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public String getGiftId() {
            return giftId;
        }
    }


}
