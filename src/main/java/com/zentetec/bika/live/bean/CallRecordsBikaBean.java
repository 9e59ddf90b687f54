/*
 * Wraps a list of call history entries. Each entry stores raw numbers for start time, duration and
 * online status and turns them into display text only in its getters, so the setters and getters
 * of those three fields take different types. Both classes extend BaseObservableBika, but no
 * setter here sends a change notification.
 */
package com.zentetec.bika.live.bean;

import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;

import java.util.List;

public class CallRecordsBikaBean extends BaseObservableBika {

    /**
     * Null until set. getCallRecords hands back this same list reference, so changes made by a
     * caller show up here.
     */
    private List<CallRecordsDTO> callRecords;

    public void setCallRecords(List<CallRecordsDTO> callRecords) {
        this.callRecords = callRecords;
    }

    public List<CallRecordsDTO> getCallRecords() {
        return callRecords;
    }

    public static class CallRecordsDTO extends BaseObservableBika {

        private int age;
        private long callerId;
        private int chargePerMin;
        private String nickName;
        private int online;
        private String country;
        private long calleeId;
        private String avatar;
        private int gender;
        private int pageId;
        private long startTime;
        private int duration;

        /**
         * Maps the online int to text through AnchorInfoBikaUtils.getAnchorStateTextBika. The raw
         * value is still available from getOnline.
         */
        public String getState() {
            return AnchorInfoBikaUtils.getAnchorStateTextBika(online);
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNickName() {
            return nickName;
        }

        public int getOnline() {
            return online;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setCalleeId(long calleeId) {
            this.calleeId = calleeId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getCallerId() {
            return callerId;
        }

        public int getGender() {
            return gender;
        }

        public int getChargePerMin() {
            return chargePerMin;
        }

        public void setChargePerMin(int chargePerMin) {
            this.chargePerMin = chargePerMin;
        }

        public long getCalleeId() {
            return calleeId;
        }

        public String getCountry() {
            return country;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public int getAge() {
            return age;
        }

        public void setPageId(int pageId) {
            this.pageId = pageId;
        }

        public void setCallerId(long callerId) {
            this.callerId = callerId;
        }

        /**
         * Returns text from TimeBikaUtils.formatTimeARMSBika rather than the stored long, and no
         * getter exposes the raw start time.
         */
        public String getStartTime() {
            return TimeBikaUtils.formatTimeARMSBika(startTime);
        }

        public int getPageId() {
            return pageId;
        }

        /**
         * Formats the stored duration with AppBikaUtils.getDurationBika, the same helper
         * CallEndInfoBikaBean uses, so both screens render durations the same way.
         */
        public String getDuration() {
            return AppBikaUtils.getDurationBika(duration);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }
    }
}
