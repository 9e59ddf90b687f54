/*
 * Carries an incoming call invitation: caller and callee tokens, call and channel ids, call type,
 * per-minute charge and the other party's profile fields. Accessors return the stored values
 * unchanged, except the display id and the charge, which are derived when read.
 */
package com.zentetec.bika.live.bean;

/**
 * 接收呼叫信息
 */
public class CallInvitationBikaInfo extends BaseBeanBika {
    private String calleeToken;
    private Integer age;
    private Integer gender;
    private String avatar;
    private String channelId;
    private String nickName;
    private Integer callType;
    private String callerToken;
    private String callId;
    private int chargePerMin;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getAge() {
        return age;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getCalleeToken() {
        return calleeToken;
    }

    /**
     * Prefixes the call id for display, so callId "42" gives "ID:42". A null callId gives
     * "ID:null" through string concatenation.
     */
    public String getShowId() {
        return "ID:" + callId;
    }

    public void setCalleeToken(String calleeToken) {
        this.calleeToken = calleeToken;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getCallType() {
        return callType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCallerToken() {
        return callerToken;
    }

    public Integer getGender() {
        return gender;
    }

    /**
     * A zero charge reads as 60, and zero is also the value when the field was never set. Any
     * other value, such as 30, is returned as stored.
     */
    public int getChargePerMin() {
        return chargePerMin == 0 ? 60 : chargePerMin;
    }

    public void setChargePerMin(int chargePerMin) {
        this.chargePerMin = chargePerMin;
    }

    public void setCallType(Integer callType) {
        this.callType = callType;
    }

    public String getCallId() {
        return callId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setCallerToken(String callerToken) {
        this.callerToken = callerToken;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }
}
