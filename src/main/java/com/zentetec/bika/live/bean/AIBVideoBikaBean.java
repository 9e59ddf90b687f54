/*
 * Holds one record of profile data (uid, nick name, avatar, age, gender), two answer items with an
 * answerNeeded flag, two reply items, a video URL, a show type and a per-minute charge, each with
 * a plain getter and setter and no other logic. It extends BaseBeanBika, so it also carries the
 * inherited public app field.
 */
package com.zentetec.bika.live.bean;

public class AIBVideoBikaBean extends BaseBeanBika {

    /**
     * The boxed Long and Integer fields stay null until set, so unboxing getUid, getAge, getGender
     * or getAnswerNeeded into a primitive throws a NullPointerException on an unset value.
     */
    private Long uid;
    private String nickName;
    private String avatar;
    private Integer age;

    private Integer answerNeeded;
    private String answerItem1;
    private String answerItem2;

    private Integer gender;

    private String videoUrl;
    private String replyItem1;
    private String replyItem2;
    /**
     * showType and chargePerMin are primitives, not boxed like the fields above, so they read as 0
     * when never set and an unset value cannot be told apart from an explicit 0.
     */
    private int showType;
    private int chargePerMin;

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public Long getUid() {
        return uid;
    }

    public Integer getAnswerNeeded() {
        return answerNeeded;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAnswerItem2() {
        return answerItem2;
    }

    public void setAnswerNeeded(Integer answerNeeded) {
        this.answerNeeded = answerNeeded;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getAnswerItem1() {
        return answerItem1;
    }

    public void setAnswerItem2(String answerItem2) {
        this.answerItem2 = answerItem2;
    }

    public void setAnswerItem1(String answerItem1) {
        this.answerItem1 = answerItem1;
    }

    public int getShowType() {
        return showType;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public int getChargePerMin() {
        return chargePerMin;
    }

    public void setChargePerMin(int chargePerMin) {
        this.chargePerMin = chargePerMin;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getAge() {
        return age;
    }

    public void setReplyItem2(String replyItem2) {
        this.replyItem2 = replyItem2;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getReplyItem1() {
        return replyItem1;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getReplyItem2() {
        return replyItem2;
    }

    public void setReplyItem1(String replyItem1) {
        this.replyItem1 = replyItem1;
    }
}
