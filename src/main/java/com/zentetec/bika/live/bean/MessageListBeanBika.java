/*
 * Holds one row of a conversation list: the peer's id and name, the latest message text and id, an
 * unread count and a send time, plus either a portrait URL or an int mip, depending on which
 * constructor built it. Besides plain accessors it derives three display values from its own
 * state: a formatted time string, a visibility constant from the send time, and an unread-count
 * label capped at 99+. Setters only assign fields; none of them calls anything on the observable
 * base.
 */
package com.zentetec.bika.live.bean;

import android.view.View;

import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;

public class MessageListBeanBika extends BaseObservableBika {

    private String targetId;
    private String latestMessage;
    private int mip;
    private int unreadMessageCount;
    private String senderUserName;
    private int latestMessageId;

    private String portraitUrl;
    private long sendTime;

    /**
     * Leaves portraitUrl null; the other constructor instead leaves mip at 0.
     */
    public MessageListBeanBika(String targetId, String senderUserName, int mip, int unreadMessageCount, String latestMessage, int latestMessageId, long sendTime) {
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.mip = mip;
        this.senderUserName = senderUserName;
        this.unreadMessageCount = unreadMessageCount;
        this.latestMessageId = latestMessageId;
        this.sendTime = sendTime;
    }


    /**
     * Formats sendTime anew on every call through TimeBikaUtils, reading the application context
     * from BasicCommonBika each time.
     */
    public String getTime() {
        return TimeBikaUtils.getMsgTimeString(BasicCommonBika.getAppContext(), this.sendTime);
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }


    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    /**
     * Only a sendTime of exactly 0 yields View.GONE; any other value, even a negative one, yields
     * View.VISIBLE.
     */
    public int isV(){
        return 0L == sendTime ? View.GONE : View.VISIBLE;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }


    public MessageListBeanBika(String targetId, String senderUserName, String portraitUrl, int unreadMessageCount, String latestMessage, int latestMessageId,
                               long sendTime) {
        this.latestMessage = latestMessage;
        this.unreadMessageCount = unreadMessageCount;
        this.senderUserName = senderUserName;
        this.latestMessageId = latestMessageId;
        this.targetId = targetId;
        this.portraitUrl = portraitUrl;
        this.sendTime = sendTime;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }


    public void setLatestMessage(String latestMessage) {
        this.latestMessage = latestMessage;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public void setMip(int mip) {
        this.mip = mip;
    }

    public int getMip() {
        return mip;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getLatestMessage() {
        return latestMessage;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public String getSenderUserName() {
        return senderUserName;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Caps the label at three characters: 100 or more gives "99+", 99 gives "99" and 0 gives "0";
     * negative counts pass through unchanged, so -1 gives "-1".
     */
    public String getUnreadMessageCountStr(){
        return unreadMessageCount > 99 ? "99+" : unreadMessageCount +"";
    }

}
