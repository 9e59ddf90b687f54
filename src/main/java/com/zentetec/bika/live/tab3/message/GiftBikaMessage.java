/*
 * Defines a gift message for the Rong IM library under the tag "FD:GiftMsg". It carries the gift
 * id, name, image, quantity, diamond value, target uid, text, send time and optional sender
 * UserInfo. encode writes these fields as UTF-8 JSON, and the byte-array constructor reads them
 * back. writeToParcel and the Parcel constructor copy the same fields through a Parcel. Each pair
 * must agree, on keys for JSON and on field order for the Parcel.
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

@MessageTag(value = "FD:GiftMsg", flag = 3)
public class GiftBikaMessage extends MessageContent {
    public GiftBikaMessage() {
    }

    @Override
    public byte[] encode() {
        // Android's JSONObject.put removes a key given a null value, so unset string fields are
        // left out of the JSON. A JSONException is ignored, and whatever was put before it is
        // still encoded.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            jsonObj.put("quantity", quantity);
            jsonObj.put("touid", touid);
            jsonObj.put("diamond", diamond);
            jsonObj.put("giftId", giftId);
            jsonObj.put("sendTime", sendTime);
            jsonObj.put("giftName", giftName);
            jsonObj.put("imageUrl", imageUrl);
            // The sender is written only when user info is set; the byte constructor restores it
            // only when "user" is present.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException ignored) {
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getGiftId() {
        return giftId;
    }

    public String getContent() {
        return content;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getGiftName() {
        return giftName;
    }

    public GiftBikaMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);

        JSONObject jsonObj = null;
        try {
            // Invalid JSON leaves every field at its default. A failure part-way, such as a "user"
            // value that isn't an object, keeps the fields read before it, since the exception is
            // ignored.
            jsonObj = new JSONObject(jsonStr);
            // A missing key leaves its field at its default (null or 0), and optInt gives 0 for a
            // value that isn't a number.
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content");
            }
            if (jsonObj.has("quantity")) {
                this.quantity = jsonObj.optInt("quantity");
            }
            if (jsonObj.has("giftId")) {
                this.giftId = jsonObj.optString("giftId");
            }
            if (jsonObj.has("touid")) {
                this.touid = jsonObj.optInt("touid");
            }
            if (jsonObj.has("diamond")) {
                this.diamond = jsonObj.optInt("diamond");
            }
            if (jsonObj.has("sendTime")) {
                this.sendTime = jsonObj.optString("sendTime");
            }
            if (jsonObj.has("giftName")) {
                this.giftName = jsonObj.optString("giftName");
            }
            // Unlike the other keys, imageUrl is read even when absent, so it becomes an empty
            // string rather than null.
            this.imageUrl = jsonObj.optString("imageUrl");

            if (jsonObj.has("user")) {
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException ignored) {
        }
    }

    private int quantity;
    private int touid;
    private String content;
    /**
     * giftName 表示礼物的标题
     */
    private String giftName;
    private String giftId;
    private String extra;
    private String sendTime;
    private int diamond;

    private String imageUrl;

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public String getExtra() {
        return super.getExtra();
    }

    public int getDiamond() {
        return diamond;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getTouid() {
        return touid;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String toString() {
        // The user info is not included in this text.
        return "GiftMessage{" +
                "content='" + content + '\'' +
                ", quantity=" + quantity +
                ", giftId=" + giftId +
                ", touid=" + touid +
                ", diamond=" + diamond +
                ", sendTime='" + sendTime + '\'' +
                ", giftName='" + giftName + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(quantity);
        dest.writeInt(touid);
        dest.writeInt(diamond);
        dest.writeString(giftId);
        dest.writeString(sendTime);
        dest.writeString(giftName);
        dest.writeString(imageUrl);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    /**
     * Required by Parcelable; rebuilds the message through the Parcel constructor.
     */
    public static final Creator<GiftBikaMessage> CREATOR = new Creator<GiftBikaMessage>() {
        @Override
        public GiftBikaMessage createFromParcel(Parcel parcel) {
            return new GiftBikaMessage(parcel);
        }

        @Override
        public GiftBikaMessage[] newArray(int i) {
            return new GiftBikaMessage[i];
        }
    };

    /**
     * Reads in the order writeToParcel writes; any mismatch would put values into the wrong
     * fields.
     */
    public GiftBikaMessage(Parcel in) {
        content = in.readString();
        quantity = in.readInt();
        touid = in.readInt();
        diamond = in.readInt();
        giftId = in.readString();
        sendTime = in.readString();
        giftName = in.readString();
        imageUrl = in.readString();
        this.setUserInfo((UserInfo) ParcelUtils.readFromParcel(in, UserInfo.class));
    }
}
