/*
 * Holds the extra payload attached to a message: ids, a resource URL, a time limit and a time
 * range, two answer items and two reply items, a per-minute charge, a message type, an age and
 * several int flags. Every member is a bare getter or setter, and no value is checked or derived,
 * so any rules on these fields are kept by the callers.
 */
package com.zentetec.bika.live.bean;

public class MsgExtraBikaBean extends BaseBeanBika {


    /**
     * queryNeeded, answerNeeded and playVoice are ints rather than booleans, so they default to 0
     * and accept any value a caller or parser supplies.
     */
    private int queryNeeded;
    private String resUrl;
    /**
     * sid is a boxed Long and reads null when unset, while uId below is a primitive long and reads
     * 0, so callers must test the two differently.
     */
    private Long sid;
    private int timeLimit;
    private String msgId;
    private long uId;
    private int answerNeeded;

    /**
     * The answer and reply items come in fixed pairs, each with its own accessors; there is no
     * list, so a third item has no place here.
     */
    private String answerItem1;
    private String answerItem2;

    private String replyItem1;
    private String replyItem2;

    private String timeRange;

    private int playVoice;
    private int chargePerMin;
    private int msgType;
    private int age;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setPlayVoice(int playVoice) {
        this.playVoice = playVoice;
    }

    public void setAnswerItem2(String answerItem2) {
        this.answerItem2 = answerItem2;
    }

    public long getuId() {
        return uId;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setReplyItem2(String replyItem2) {
        this.replyItem2 = replyItem2;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getAnswerItem2() {
        return answerItem2;
    }

    public String getAnswerItem1() {
        return answerItem1;
    }

    public int getPlayVoice() {
        return playVoice;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public String getReplyItem2() {
        return replyItem2;
    }

    public String getReplyItem1() {
        return replyItem1;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public void setReplyItem1(String replyItem1) {
        this.replyItem1 = replyItem1;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public int getChargePerMin() {
        return chargePerMin;
    }

    public void setChargePerMin(int chargePerMin) {
        this.chargePerMin = chargePerMin;
    }

    public void setAnswerItem1(String answerItem1) {
        this.answerItem1 = answerItem1;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public void setuId(long uId) {
        this.uId = uId;
    }

    public int getQueryNeeded() {
        return queryNeeded;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setAnswerNeeded(int answerNeeded) {
        this.answerNeeded = answerNeeded;
    }

    public int getMsgType() {
        return msgType;
    }

    public Long getSid() {
        return sid;
    }

    public int getAnswerNeeded() {
        return answerNeeded;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setQueryNeeded(int queryNeeded) {
        this.queryNeeded = queryNeeded;
    }
}
