/*
 * A custom RongYun message body tagged "YM:VideoMessage" that carries a resource URL, an int type,
 * an extra string and optional sender UserInfo. It round-trips as UTF-8 JSON through the
 * byte-array constructor and encode, and through a Parcel through CREATOR, writeToParcel and the
 * Parcel constructor. Malformed or missing input leaves the field defaults in place.
 */
package com.zentetec.bika.live.tab3.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "YM:VideoMessage", flag = 3)
public class RobotCallVideoBikaMessage extends MessageContent {

    /**
     * These defaults remain when the JSON omits a key or cannot be decoded.
     */
    public String resUrl = "";
    public int type = 0;
    public String extra = "";

    public RobotCallVideoBikaMessage() {

    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public static final Creator<RobotCallVideoBikaMessage> CREATOR = new Creator<RobotCallVideoBikaMessage>() {
        @Override
        public RobotCallVideoBikaMessage createFromParcel(Parcel source) {
            return new RobotCallVideoBikaMessage(source);
        }

        @Override
        public RobotCallVideoBikaMessage[] newArray(int size) {
            return new RobotCallVideoBikaMessage[size];
        }
    };

    /**
     * Null data, a decoding failure or invalid JSON return with defaults. Each field is set only
     * when its key is present. A JSONException partway, for example a "user" value that is not an
     * object, keeps the fields already parsed.
     */
    public RobotCallVideoBikaMessage(byte[] data) {
        if (data == null) {
            return;
        }

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        if (jsonStr == null) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("resUrl")) {
                this.resUrl = jsonObj.optString("resUrl");
            }
            if (jsonObj.has("extra")) {
                this.extra = jsonObj.optString("extra");
            }

            if (jsonObj.has("type")) {
                this.type = jsonObj.optInt("type");
            }

            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));  //set userinfo
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("resUrl", this.resUrl);
            jsonObj.put("extra", this.extra);
            jsonObj.put("type", this.type);
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order resUrl, extra, type, user must match the read order in the Parcel
     * constructor, or the fields will be misread.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.resUrl);
        dest.writeString(this.extra);
        dest.writeInt(this.type);

        ParcelUtils.writeToParcel(dest, this.getUserInfo());  //writeToParcel方法中，将自定义类型的UserInfo写入到Parcel，否则会通不过
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    public RobotCallVideoBikaMessage(Parcel in) {
        this.resUrl = in.readString();
        this.extra = in.readString();
        this.type = in.readInt();
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));   //读出Userinfo
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }


    public String getResUrl() {
        return resUrl;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
