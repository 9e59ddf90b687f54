/*
 * Wraps a list of recommended anchors. Each AnchorsDTO holds one anchor's id, avatar, nickname,
 * age, country code, online state, follow state, gender, region, intro, charge, VIP flag and role.
 * Its getters derive a color string and a state text from the online value, and fall back to a
 * localized intro when none is set.
 */
package com.zentetec.bika.live.bean;

import android.text.TextUtils;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;

import java.util.List;

public class RecommendAnchorsBikaBean extends BaseBeanBika {


    private List<AnchorsDTO> anchors;

    public void setAnchors(List<AnchorsDTO> anchors) {
        this.anchors = anchors;
    }

    public List<AnchorsDTO> getAnchors() {
        return anchors;
    }

    /**
     * Extends the observable base rather than BaseBeanBika, although its setters only assign
     * fields.
     */
    public static class AnchorsDTO extends BaseObservableBika {

        private int uid;
        private String avatar;
        private String nickName;
        private int age;
        private String countryCode;
        private int online;
        private int followed;
        private int gender;
        private String region;
        private String intro;
        private int chargePerMin;
        private boolean vipMember;
        private int role;




        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * Maps online to one of three hex color strings: 0 gives "#1EFF53", 1 gives "#FFC000", and
         * any other value, such as 2 or -1, gives "#E2CBFF".
         */
        public String getColor() {
            return 0 == online?"#1EFF53":1 == online ? "#FFC000":"#E2CBFF";
        }

        /**
         * Hands the online value to AnchorInfoBikaUtils for its text, so this text and the color
         * above are chosen from the same field but by separate code.
         */
        public String getState() {
            return AnchorInfoBikaUtils.getAnchorStateTextBika(online);
        }

        public String getAvatar() {
            return avatar;
        }
	public int getFollowed() {
	  return followed;
	}
        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        /**
         * Returns the raw stored region, unlike QueryAnchorBikaBean.getRegion, which translates
         * it.
         */
        public String getRegion() {
            return region;
        }

        public int getGender() {
            return gender;
        }

        public int getChargePerMin() {
            return chargePerMin;
        }

        public boolean isVipMember() {
            return vipMember;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        /**
         * Returns the R.string.j1 text when intro is null or empty, but unlike QueryAnchorBikaBean
         * it leaves the field unchanged, so the text is looked up again on each call.
         */
        public String getIntro() {
            return TextUtils.isEmpty(intro)?BasicCommonBika.getAppContext().getString(R.string.j1):intro;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getOnline() {
            return online;
        }

        public void setChargePerMin(int chargePerMin) {
            this.chargePerMin = chargePerMin;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUid() {
            return uid;
        }

        public int getAge() {
            return age;
        }

        public String getNickName() {
            return nickName;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setVipMember(boolean vipMember) {
            this.vipMember = vipMember;
        }

        public int getRole() {
            return role;
        }

    }
}
