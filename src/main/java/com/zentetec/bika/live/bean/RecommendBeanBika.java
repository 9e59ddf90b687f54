/*
 * Holds a list of shown users, each a UserShowsDTO with profile, pricing and status fields, plus a
 * list of UserMedia entries that each wrap one resource URL. Most accessors only store or return a
 * field, but a few derive display values. getIntro falls back to a string resource when intro is
 * empty, and getIntPageId parses pageId to an int. getState and getColor both map the same online
 * code, one to a label and one to a colour string, and getStrUid prefixes the uid. Both the outer
 * type and the DTO extend BaseObservableBika.
 */
package com.zentetec.bika.live.bean;

import android.text.TextUtils;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;

import java.util.List;

public class RecommendBeanBika extends BaseObservableBika {
    /**
     * Nothing here initialises this list, so it stays null until setUserShows is called.
     */
    private List<UserShowsDTO> userShows;

    public List<UserShowsDTO> getUserShows() {
        return userShows;
    }

    public void setUserShows(List<UserShowsDTO> userShows) {
        this.userShows = userShows;
    }

    public static class UserShowsDTO extends BaseObservableBika {
        private int chargePerMin;
        private long uid;
        private String avatar;
        private String intro;
        public int age;
        private int gender;
        private String balance;
        private String region;
        private int online;
        private int followed;
        private String pageId;
        private List<String> tops;
        private List<String> topUrls;
        private String role;
        private String nickName;
        private String countryCode;
        private String countryIcon;
        private List<UserMedia> media;

        public List<UserMedia> getMedia() {
            return media;
        }

        public void setMedia(List<UserMedia> media) {
            this.media = media;
        }

        public String getRole() {
            return role;
        }

        public int getAge() {
            return age;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public String getBalance() {
            return balance;
        }

        public void setChargePerMin(int chargePerMin) {
            this.chargePerMin = chargePerMin;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getUid() {
            return uid;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public int getChargePerMin() {
            return chargePerMin;
        }

        public void setTops(List<String> tops) {
            this.tops = tops;
        }

        public void setTopUrls(List<String> topUrls) {
            this.topUrls = topUrls;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setCountryIcon(String countryIcon) {
            this.countryIcon = countryIcon;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        /**
         * Integer.parseInt throws NumberFormatException for null, empty, non-digit or
         * out-of-int-range text, and the catch turns each such case into 0. "42" gives 42, while
         * null, "abc" or "2147483648" give 0, so a real page id of 0 looks the same as a failed
         * parse.
         */
        public int getIntPageId() {
            try {
                return Integer.parseInt(pageId);
            } catch (Exception e) {
                // not a number: fall back to 0
            }
            return 0;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }

        public int getGender() {
            return gender;
        }

        /**
         * Returns the stored countryIcon string under the declared type Object, so a caller that
         * needs a String must cast it.
         */
        public Object getCountryIcon() {
            return countryIcon;
        }

        public String getRegion() {
            return region;
        }

        public int getOnline() {
            return online;
        }

        /**
         * TextUtils.isEmpty treats both null and "" as empty, and either one yields the j1 string
         * resource read through the context from BasicCommonBika.getAppContext(). Any other intro,
         * even one made only of spaces, is returned unchanged.
         */
        public String getIntro() {
            if (TextUtils.isEmpty(intro)) {
                return BasicCommonBika.getAppContext().getString(R.string.j1);
            } else {
                return intro;
            }
        }

        public List<String> getTopUrls() {
            return topUrls;
        }

        public String getPageId() {
            return pageId;
        }

        public int getFollowed() {
            return followed;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNickName() {
            return nickName;
        }

        public List<String> getTops() {
            return tops;
        }

        /**
         * Passes the raw online code to AnchorInfoBikaUtils; getColor switches on the same field,
         * so the label and the colour for a user come from one value.
         */
        public String getState(){
         return AnchorInfoBikaUtils.getAnchorStateTextBika(online);
        }

        /**
         * An online value of 0 maps to "#1EFF53" and 1 maps to "#FFC000". Every other value, such
         * as 2 or -1, falls through to "#E2CBFF".
         */
        public String getColor(){
            if(online == 0){

                return "#1EFF53";
            }else if(1 == online ){

                return "#FFC000";
            }
            return "#E2CBFF";
        }

        /**
         * Plain string concatenation, so uid 1024 gives "ID:1024" and the default uid 0 gives
         * "ID:0".
         */
        public String getStrUid() {
            return "ID:"+uid;
        }


        /**
         * Wraps one media resource URL; the only constructor takes that URL, so there is no
         * no-argument constructor.
         */
        public static class UserMedia{
            private String resUrl;

            public UserMedia(String resUrl) {
                this.resUrl = resUrl;
            }

            public String getResUrl() {
                return resUrl;
            }
            public void setResUrl(String resUrl) {
                this.resUrl = resUrl;
            }

        }
    }
}
