/*
 * Holds a video message entry: a user id, a resource URL, avatar, nickname, duration, a sid,
 * gender and age, plus a per-minute charge and a playVoice flag, each exposed through a matching
 * getter and setter with no logic of its own.
 */
package com.zentetec.bika.live.bean;

public class MessageVideoBikaBean extends BaseBeanBika {

    /**
     * uid and sid are boxed Long, so they read null until set, unlike the int fields, which
     * default to 0.
     */
    private Long uid;
    private String resUrl;
    private String avatar;
    private String nickName;
    /**
     * duration, gender and age are kept as Strings here, so nothing parses them or checks their
     * range.
     */
    private String duration;
    private Long sid;
    private String gender;
    private String age;

    private int chargePerMin;
    private int playVoice;

    public Long getSid() {
        return sid;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getPlayVoice() {
        return playVoice;
    }
    public String getAvatar() {
        return avatar;
    }

    public void setPlayVoice(int playVoice) {
        this.playVoice = playVoice;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public Long getUid() {
        return uid;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getDuration() {
        return duration;
    }

    public String getResUrl() {
        return resUrl;
    }

    public int getChargePerMin() {
        return chargePerMin;
    }

    public void setChargePerMin(int chargePerMin) {
        this.chargePerMin = chargePerMin;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }
}
