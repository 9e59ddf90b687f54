/*
 * Models a page of feed posts, each with author profile, content, image URLs, like count, publish
 * time and online state. Visibility getters return View constants for layouts. They compare the
 * post author with the logged-in user from BaseDataBikaUtil to show either the delete control or
 * the report control. Image URLs are stored as one '#'-separated string and split on demand. The
 * like state combines the flag set from the server or locally with the record kept in the
 * ObjectBox store.
 */
package com.zentetec.bika.live.bean;

import android.text.TextUtils;
import android.view.View;

import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.DynamicBikaEntity;
import com.zentetec.bika.live.utilsbika.RegionInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicBikaBean extends BaseBeanBika implements Serializable {

    private List<FeedsDTO> feeds;

    public List<FeedsDTO> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<FeedsDTO> feeds) {
        this.feeds = feeds;
    }

    public static class FeedsDTO implements Serializable {

        /**
         * Cached like flag. Only a false value makes isLike look in the database.
         */
        private boolean isLike = false;
        private int id;
        private int uid;
        private String nickName;
        private String avatar;
        private int likedTimes;
        private long publishTime;
        private String content;
        private int age;
        private String region;
        private int type;

        private int gender;
        private String resUrl;
        private int status;
        private int followed;
        private int online;
        private String country;
        private String avatarFrameId;

        /**
         * Visible for a non-empty resUrl holding one URL, such as "a.jpg". "a.jpg#b.jpg" splits
         * into two URLs and gives GONE, which is the case where isShowMoreImg returns true.
         */
        public int isShowOneImg() {
            return !TextUtils.isEmpty(resUrl) && getImgs().size() <= 1 ? View.VISIBLE : View.GONE;
        }

        /**
         * Returns a new mutable list on each call, so callers can change it without touching
         * resUrl. An empty or null resUrl yields an empty list.
         */
        public List<String> getImgs() {
            if (TextUtils.isEmpty(resUrl)) {
                return new ArrayList<>();
            } else {
                return new ArrayList<>(Arrays.asList(resUrl.split("#")));
            }
        }

        /**
         * The exact opposite of isShowDeleteView: the report control is hidden on the current
         * user's own posts. getUserInfo must return a user.
         */
        public int isShowReportView() {
            return (uid == BaseDataBikaUtil.getInstance().getUserInfo().getUid() ? View.GONE : View.VISIBLE);
        }

        /**
         * Once true, the flag is kept and no further query runs. While it is false, each call
         * queries ObjectBoxBika by post id and copies the stored praise flag, and it stays false
         * when no entity exists.
         */
        public boolean isLike() {
            if (!isLike) {
                DynamicBikaEntity entity = ObjectBoxBika.queryDynamicBika(id);
                if (entity != null) {
                    isLike = entity.isPraise();
                }
            }
            return isLike;
        }

        public int isShowDeleteView() {
            return (uid == BaseDataBikaUtil.getInstance().getUserInfo().getUid() ? View.VISIBLE : View.GONE);
        }

        public boolean isShowMoreImg() {
            return getImgs().size() > 1;
        }

        /**
         * Returns the text produced by RegionInfoBikaUtils.getAnchorShowLangBika for the stored
         * region, not the raw value given to setRegion.
         */
        public String getRegion() {
            return RegionInfoBikaUtils.getInstance().getAnchorShowLangBika(region);
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * Setting false lets the next isLike call check the database again.
         */
        public void setLike(boolean like) {
            isLike = like;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getAge() {
            return age;
        }

        public int getGender() {
            return gender;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getResUrl() {
            return resUrl;
        }

        public void setResUrl(String resUrl) {
            this.resUrl = resUrl;
        }

        public void setLikedTimes(int likedTimes) {
            this.likedTimes = likedTimes;
        }

        public int getLikedTimes() {
            return likedTimes;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        /**
         * getPublishTime returns the raw long. This variant formats it through
         * TimeBikaUtils.getDynamicPublishTime for display.
         */
        public String getStrPublishTime() {
            return TimeBikaUtils.getDynamicPublishTime(publishTime);
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountry() {
            return country;
        }

        public String getState() {
            return AnchorInfoBikaUtils.getAnchorStateTextBika(online);
        }

        public int getOnline() {
            return online;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public int getFollowed() {
            return followed;
        }

        public void setAvatarFrameId(String avatarFrameId) {
            this.avatarFrameId = avatarFrameId;
        }

        public String getAvatarFrameId() {
            return avatarFrameId;
        }
    }
}
