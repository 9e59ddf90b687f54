/*
 * Holds an anchor's profile as returned by a query: id, avatar, nickname, country, gender, region,
 * intro, per-minute charge, online state, age and VIP flag. Two getters transform stored values:
 * region is translated on every read, and an empty intro is replaced by a localized default
 * string.
 */
package com.zentetec.bika.live.bean;

import android.text.TextUtils;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.utilsbika.RegionInfoBikaUtils;

public class QueryAnchorBikaBean extends BaseBeanBika {


    private int uid;
    private String avatar;
    private String nickName;

    private String country;
    private int gender;
    private String region;
    private String intro;
    private int chargePerMin;
    private int online;
    private int age;
    private boolean vipMember;


    /**
     * The two constructors fill separate fields: this one sets the name, id and avatar, and the
     * other sets only chargePerMin; everything else starts at 0, false or null.
     */
    public QueryAnchorBikaBean(String nickName, int uid, String avatar) {
        this.avatar = avatar;
        this.nickName = nickName;
        this.uid = uid;
    }

    public QueryAnchorBikaBean(int chargePerMin) {
        this.chargePerMin = chargePerMin;
    }

    public String getNickName() {
        return nickName;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Converts the int age to text, so an unset age yields "0".
     */
    public String getStrAge() {
        return age+"";
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
    /**
     * Passes the stored region through the RegionInfoBikaUtils instance on every call, so
     * getRegion does not return what setRegion stored.
     */
    public String getRegion() {
        return RegionInfoBikaUtils.getInstance().getAnchorShowLangBika(region);
    }
    public String getIntro() {
        // When intro is null or empty, it is overwritten with the R.string.j1 text, so the default
        // stays: later calls return it without checking again, and the original empty value is
        // lost.
        if(TextUtils.isEmpty(intro)){
            intro = BasicCommonBika.getAppContext().getString(R.string.j1);
        }
        return intro;
    }

    public int getChargePerMin() {
        return chargePerMin;
    }
    public void setChargePerMin(int chargePerMin) {
        this.chargePerMin = chargePerMin;
    }

    public void setVipMember(boolean vipMember) {
        this.vipMember = vipMember;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setOnline(int online) {
        this.online = online;
    }
    public int getUid() {
        return uid;
    }
    public void setUid(int uid) {
        this.uid = uid;
    }
    public String getCountry() {
        return country;
    }
    public void setCountry(String country) {
        this.country = country;
    }
    public int getOnline() {
        return online;
    }
    public boolean isVipMember() {
        return vipMember;
    }
    public void setIntro(String intro) {
        this.intro = intro;
    }

}
