/*
 * Carries a voice message through the RongIM message pipeline in two forms. encode and the byte[]
 * constructor turn it into and out of a UTF-8 JSON object with the keys duration, remoteUrl, extra
 * and user. writeToParcel and the Parcel constructor, reached through CREATOR, move it between
 * processes. Each pair reads fields in the order they were written, and the sender's UserInfo
 * travels in both forms.
 */
package com.zentetec.bika.live.tab3.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Voice message sent by an anchor account: the audio is at remoteUrl, duration is in seconds.
 */
@MessageTag(value = "FD:SystemVoiceMsg", flag = 3)
public class SystemVoiceBikaMessage extends MessageContent {

    public int duration = 0;
    public String remoteUrl = "";
    public String extra = "";

    public SystemVoiceBikaMessage() {
    }

    /**
     * Rebuilds instances from a Parcel by delegating to the Parcel constructor, so it stays in
     * step with writeToParcel.
     */
    public static final Creator<SystemVoiceBikaMessage> CREATOR = new Creator<SystemVoiceBikaMessage>() {
        @Override
        public SystemVoiceBikaMessage createFromParcel(Parcel source) {
            return new SystemVoiceBikaMessage(source);
        }

        @Override
        public SystemVoiceBikaMessage[] newArray(int size) {
            return new SystemVoiceBikaMessage[size];
        }
    };

    /**
     * Null data, bad JSON or missing keys keep the field defaults.
     */
    public SystemVoiceBikaMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("duration")) {
                // optInt yields 0 for a value that is not a number, so a bad duration reads as
                // zero seconds rather than failing.
                this.duration = jsonObj.optInt("duration");
            }
            if (jsonObj.has("remoteUrl")) {
                this.remoteUrl = jsonObj.optString("remoteUrl");
            }
            if (jsonObj.has("extra")) {
                this.extra = jsonObj.optString("extra");
            }
            if (jsonObj.has("user")) {
                // A user value that is not an object makes getJSONObject throw; the catch below
                // then leaves user info unset, while the fields already read stay filled.
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("duration", this.duration);
            jsonObj.put("remoteUrl", this.remoteUrl);
            jsonObj.put("extra", this.extra);
            // The user key is written only when user info exists, which matches the has check when
            // decoding.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Write order duration, remoteUrl, extra, user must match the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.duration);
        dest.writeString(this.remoteUrl);
        dest.writeString(this.extra);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public SystemVoiceBikaMessage(Parcel in) {
        this.duration = in.readInt();
        this.remoteUrl = in.readString();
        this.extra = in.readString();
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public int getDuration() {
        return duration;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }
}
