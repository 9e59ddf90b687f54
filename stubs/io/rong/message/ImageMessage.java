// Stand-in for RongCloud IMLib (not served; needs an IM server): a picture message; the app uploads the file and sets the remote address.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {

    private Uri remoteUri;

    protected ImageMessage() {
    }

    /** Reads what encode wrote: {imageUri, extra, user}. */
    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            remoteUri = parse(json.optString("imageUri"));
            if (json.has("extra")) setExtra(json.optString("extra"));
            if (json.has("user")) setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
        } catch (JSONException ignored) {
        }
    }

    /** The local file is uploaded by the app, which then sets the remote uri. */
    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        // Both uris are ignored here, so the message holds no thumbnail or local uri, while
        // RongCloud's own obtain keeps the two uris it is given.
        return new ImageMessage();
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.remoteUri = mediaUrl;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // Only imageUri, extra and user are written, while RongCloud's RC:ImgMsg payload also
            // carries the thumbnail as Base64 under content.
            json.putOpt("imageUri", remoteUri == null ? null : remoteUri.toString());
            json.putOpt("extra", getExtra());
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Uri parse(String s) {
        return TextUtils.isEmpty(s) ? null : Uri.parse(s);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(remoteUri, 0);
        dest.writeString(getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            ImageMessage message = new ImageMessage();
            message.remoteUri = in.readParcelable(Uri.class.getClassLoader());
            message.setExtra(in.readString());
            message.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
            return message;
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
