/*
 * Defines an image gift message for the Rong IM library under the tag "FD:GiftImageMessage". It
 * carries text, gift name, image URL, diamond value, send time and optional sender info. encode
 * turns these into UTF-8 JSON and the byte-array constructor reads them back, while writeToParcel
 * and the Parcel constructor copy them through a Parcel in a fixed order. Unlike the gift message,
 * every JSON field here, imageUrl included, is read only when its key is present. Null input bytes
 * are logged rather than parsed.
 */
package com.zentetec.bika.live.tab3.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.zentetec.bika.live.utilsbika.app.LogBikaUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "FD:GiftImageMessage",
        flag = 3)
@SuppressLint("ParcelCreator")
public class GiftImageBikaMessage extends MessageContent {
    /**
     * Tag used for every log line this class writes.
     */
    private final String TAG = "GiftImageMessage";

    public GiftImageBikaMessage() {
    }

    /**
     * Reads content, sendTime, giftName, imageUrl, diamond and user info in that order, the same
     * order writeToParcel writes.
     */
    public GiftImageBikaMessage(Parcel in) {
        content = in.readString();
        sendTime = in.readString();
        giftName = in.readString();
        imageUrl = in.readString();
        diamond = in.readInt();

        this.setUserInfo((UserInfo) ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public GiftImageBikaMessage(byte[] data) {
        // Null data is logged and leaves every field at its default.
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        // A JSONException, such as invalid JSON or a "user" value that isn't an object, is logged,
        // and the fields read before it keep their values.
        try {
            JSONObject object = new JSONObject(jsonStr);
            // Each key is read only when present, so a missing key leaves its field null or 0.
            if (object.has("content")) {
                content = object.optString("content");
            }
            if (object.has("sendTime")) {
                sendTime = object.optString("sendTime");
            }
            if (object.has("diamond")) {
                diamond = object.optInt("diamond");
            }
            if (object.has("giftName")) {
                giftName = object.optString("giftName");
            }
            if (object.has("imageUrl")) {
                imageUrl = object.optString("imageUrl");
            }
            if (object.has("user")) {
                setUserInfo(parseJsonToUserInfo(object.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }


    private String content;
    /**
     * giftName 表示礼物的标题
     */
    private String giftName;
    private String sendTime;
    private int diamond;
    private String imageUrl;


    /**
     * 构建一个对象。
     *
     * @return 对象实例
     */
    public static GiftImageBikaMessage obtain() {
        return new GiftImageBikaMessage();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(sendTime);
        dest.writeString(giftName);
        dest.writeString(imageUrl);
        dest.writeInt(diamond);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public static final Parcelable.Creator<GiftImageBikaMessage> CREATOR = new Parcelable.Creator<GiftImageBikaMessage>() {

        @Override
        public GiftImageBikaMessage createFromParcel(Parcel source) {
            return new GiftImageBikaMessage(source);
        }

        @Override
        public GiftImageBikaMessage[] newArray(int size) {
            return new GiftImageBikaMessage[size];
        }
    };


    /**
     * 将消息内容编码为 JSON 格式的字节数组。
     */
    @Override
    public byte[] encode() {
        // Null string fields are dropped from the JSON, since JSONObject.put removes a key given a
        // null value.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            jsonObj.put("sendTime", sendTime);
            jsonObj.put("giftName", giftName);
            jsonObj.put("diamond", diamond);
            jsonObj.put("imageUrl", imageUrl);
            // The sender is written only when user info is set; the byte constructor restores it
            // only when "user" is present.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            // Returns null only when the UTF-8 conversion throws; otherwise the caller gets the
            // JSON bytes.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogBikaUtils.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }


}
