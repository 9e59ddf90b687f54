/*
 * Represents one chat message or chat contact for display and Java serialization. The constructors
 * fill different subsets of fields: a received message with id and extra JSON, a sent message with
 * list position and send status, or a contact with name, avatar and age. Getters derive the
 * layout, the time text, a fallback avatar and values parsed from the extra JSON on every call.
 * Several fields are public, so code can bypass the setters.
 */
package com.zentetec.bika.live.bean;

import android.text.TextUtils;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;

import java.io.Serializable;

public class ChatMessageBeanBika extends BaseObservableBika implements Serializable {
    public String msg;
    public String name;
    private String url;
    private int msgId;
    public int type;
    private String extra;
    private String targetId;
    private int avatarId;
    private int age;
    public long time;
    public int position;
    /**
     * Starts true, so a message built without an explicit status counts as sent. Only the
     * position-based constructor and setSendStatue change it.
     */
    public boolean sendStatue = true;
    private String avatar;

    public ChatMessageBeanBika() {

    }

    public ChatMessageBeanBika(String name) {
        this.name = name;
    }

    public ChatMessageBeanBika(String targetId, int msgId, String msg, String name, String avatar, int type, long time, String extra) {
        this.type = type;
        this.targetId = targetId;
        this.name = name;
        this.avatar = avatar;
        this.msgId = msgId;
        this.time = time;
        this.extra = extra;
        this.msg = msg;
    }

    public ChatMessageBeanBika(String targetId, String msg, String name, String avatar, int type, long time, int position, boolean sendStatue) {
        this.position = position;
        this.name = name;
        this.avatar = avatar;
        this.type = type;
        this.msg = msg;
        this.time = time;
        this.sendStatue = sendStatue;
        this.targetId = targetId;
    }


    public ChatMessageBeanBika(String targetId, String name, String avatar, int age) {
        this.age = age;
        this.targetId = targetId;
        this.avatar = avatar;
        this.name = name;
    }

    /**
     * True when this message's time and the given time differ by more than 3*60*1000 = 180000. For
     * example, 1000 against 181000 differs by exactly 180000 and gives false, while 181001 gives
     * true. Math.abs makes the order of the two times irrelevant.
     */
    public boolean isVisibilityTime(long time) {
        return Math.abs(this.time - time) > 3 * 60 * 1000;
    }

    /**
     * Parses extra on every call, with no caching. If parsing yields null, an empty
     * MsgExtraBikaBean is returned, so getExtraMsgId and getExtraSId always have a bean to read
     * from.
     */
    private MsgExtraBikaBean getMsgExtraBeanBika() {
        MsgExtraBikaBean bean = JsonBikaUtil.parseJsonToBean(extra, MsgExtraBikaBean.class);
        if (bean == null) {
            bean = new MsgExtraBikaBean();
        }
        return bean;
    }

    /**
     * Type 0 selects layout ee. Every other type, including negative values, selects eh.
     */
    public int getLayoutId() {
        return type == 0 ? R.layout.ee : R.layout.eh;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return TimeBikaUtils.getChatTimeString(BasicCommonBika.getAppContext(), time);
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getMsgId() {
        return msgId;
    }

    public int getPosition() {
        return position;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Passes the target id through AppBikaUtils.getUIdBika and prefixes the result with "ID:".
     */
    public String getStrTargetId() {
        return "ID:" + AppBikaUtils.getUIdBika(targetId);
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * An unset avatar id (0) falls back to the fk mipmap resource.
     */
    public int getAvatarId() {
        return avatarId == 0 ? R.mipmap.fk : avatarId;
    }

    public int getType() {
        return type;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setSendStatue(boolean sendStatue) {
        this.sendStatue = sendStatue;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * True whenever extra is non-empty, whatever its content.
     */
    public boolean isReportStop() {
        return !TextUtils.isEmpty(extra);
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExtraMsgId() {
        return getMsgExtraBeanBika().getMsgId();
    }

    public String getExtraSId() {
        return String.valueOf(getMsgExtraBeanBika().getSid());
    }

    public String getTargetId() {
        return targetId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isSendStatue() {
        return sendStatue;
    }

    public int getAge() {
        return age;
    }
}
