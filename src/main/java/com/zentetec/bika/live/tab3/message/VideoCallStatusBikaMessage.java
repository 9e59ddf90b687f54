/*
 * Carries a call record through the RongIM message pipeline in two forms: as UTF-8 JSON through
 * encode and the byte[] constructor, and as a Parcel through writeToParcel, the Parcel constructor
 * and CREATOR. The JSON keys callStatus, duration, extra and user are written and read under the
 * same names, and the Parcel pair reads in the order it writes. The nested Status enum supplies
 * the int values stored in callStatus.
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
 * Call record shown in a chat. callStatus is one of the Status codes that
 * MessageParseBikaUtils.getCallMessageBika turns into text; duration is "mm:ss" for a picked-up
 * call.
 */
@MessageTag(value = "FD:VideoCallStatusMsg", flag = 3)
public class VideoCallStatusBikaMessage extends MessageContent {

    /**
     * Codes run from 1 to 4, and only the int from getStatus is stored or sent, so renumbering a
     * constant changes what existing messages mean.
     */
    public enum Status {
        REMOTE_CANCEL(1),
        REMOTE_HANG_UP(2),
        MY_HANG_UP(3),
        CIT_PICK_UP(4);

        private final int status;

        Status(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * Starts at 0, which no Status uses, so a message built without setCallStatus or decoded
     * without the key matches no status.
     */
    public int callStatus = 0;
    /**
     * Kept as text, for example "03:25", not as a number of seconds.
     */
    public String duration = "";
    public String extra = "";

    public VideoCallStatusBikaMessage() {
    }

    public static final Creator<VideoCallStatusBikaMessage> CREATOR = new Creator<VideoCallStatusBikaMessage>() {
        @Override
        public VideoCallStatusBikaMessage createFromParcel(Parcel source) {
            return new VideoCallStatusBikaMessage(source);
        }

        @Override
        public VideoCallStatusBikaMessage[] newArray(int size) {
            return new VideoCallStatusBikaMessage[size];
        }
    };

    /**
     * Null data, bad JSON or missing keys keep the field defaults.
     */
    public VideoCallStatusBikaMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("callStatus")) {
                // optInt also coerces a numeric string such as "2" to 2, and turns any non-numeric
                // value into 0.
                this.callStatus = jsonObj.optInt("callStatus");
            }
            if (jsonObj.has("duration")) {
                this.duration = jsonObj.optString("duration");
            }
            if (jsonObj.has("extra")) {
                this.extra = jsonObj.optString("extra");
            }
            if (jsonObj.has("user")) {
                // If user is not a JSON object, getJSONObject throws and the catch leaves user
                // info unset, but fields read before it are kept.
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("callStatus", this.callStatus);
            jsonObj.put("duration", this.duration);
            jsonObj.put("extra", this.extra);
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
     * Write order callStatus, duration, extra, user must match the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.callStatus);
        dest.writeString(this.duration);
        dest.writeString(this.extra);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public VideoCallStatusBikaMessage(Parcel in) {
        this.callStatus = in.readInt();
        this.duration = in.readString();
        this.extra = in.readString();
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public int getCallStatus() {
        return callStatus;
    }

    /**
     * Takes the raw code, so callers pass a value such as Status.MY_HANG_UP.getStatus(), which is
     * 3.
     */
    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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
