/*
 * Launches the app's screens with the extras each one is given: main, call dialing, full-screen
 * images, chat, anchor profile and call summary. The instance methods go through a lazily created
 * singleton from getInstance, while the static ones are called directly. Some launchers finish the
 * calling activity after starting the next one, which removes it from the back stack.
 */
package com.zentetec.bika.live.utilsbika;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.hjq.toast.ToastUtils;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.anchorbika.AnchorInfoBikaActivity;
import com.zentetec.bika.live.anchorbika.ImageBikaActivity;
import com.zentetec.bika.live.base.ApplicationBika;
import com.zentetec.bika.live.base.MainBikaActivity;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;
import com.zentetec.bika.live.callbika.AgoraRTCBikaInstanceUtils;
import com.zentetec.bika.live.callbika.AgoraRTMBikaInstanceUtils;
import com.zentetec.bika.live.callbika.CallDialBikaActivity;
import com.zentetec.bika.live.callbika.CallOverBikaActivity;
import com.zentetec.bika.live.tab3.chat.ChitChatBikaActivity;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;

import java.util.ArrayList;

public class PageStartInstanceBika {

    public static PageStartInstanceBika instance = null;

    /**
     * Created on the first call without locking; later calls return the same object.
     */
    public static PageStartInstanceBika getInstance() {
        if (null == instance) {
            instance = new PageStartInstanceBika();
        }
        return instance;
    }

    /**
     * 先把view的TransitionName设置为name，然后取view在在activity的context中通过ActivityOptions生成一个Bundle
     *
     * @param activity
     * @param intent
     * @param view
     * @param name
     */
    public static void showSceneTransition(Activity activity, Intent intent, View view, String name) {
        // The transition name must be set before the options are built, because the shared element
        // is matched by that name in the started activity.
        view.setTransitionName(name);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, name);
        activity.startActivity(intent, options.toBundle());
    }

    public void startMainBika(Activity activity) {
        Intent intent = new Intent(activity, MainBikaActivity.class);
        // Starts the main screen in a new task and finishes the current activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public void launchCallPageBika(final Context context, final AnchorwomanBikaBean AnchorwomanBean) {
        // The context must be an Activity for this cast.
        Activity activity = (Activity) context;
        // A call needs both the messaging and the real-time engines initialized; otherwise a toast
        // is shown and nothing launches.
        if (!AgoraRTMBikaInstanceUtils.getInstance().bikaInitSuccess() || !AgoraRTCBikaInstanceUtils.getInstance().rtcInitSuccess()) {
            ToastUtils.show(R.string.gc);
            return;
        }
        // While a dial is already in progress, further calls return without doing anything.
        if (ApplicationBika.isDialingBika) {
            return;
        }
        // The uid must be numeric, because it is parsed to a long before the anchor info is
        // cached.
        AnchorInfoBikaUtils.cacheUpAnchorInfoBika(Long.parseLong(AnchorwomanBean.getUid()), AnchorwomanBean.getNickName(), AnchorwomanBean.getAvatar(), AnchorwomanBean.getAge());
        Intent intent = new Intent(activity, CallDialBikaActivity.class);
        intent.putExtra("data", AnchorwomanBean);
        activity.startActivity(intent);
    }

    public void startLargeImageBika(Context context, String urlLarge, int position, ArrayList<String> urlList) {
        Intent intent = new Intent(context, ImageBikaActivity.class);
        Bundle data = new Bundle();
        data.putStringArrayList("urlList", urlList);
        data.putInt("index", position);
        // The large image url is stored under the "uid" key, next to the url list and the start
        // index.
        data.putString("uid", urlLarge);
        intent.putExtras(data);
        context.startActivity(intent);
    }

    public void showChatIntent(Context context, ChatMessageBeanBika messageBean) {
        Intent intent = new Intent(context, ChitChatBikaActivity.class);
        intent.putExtra("msgBean", messageBean);
        context.startActivity(intent);
    }

    public static void showAnchorwomanBika(Context context, String uid, String nickName, int age, int status, int price, String thumb, int isStar, int type) {
        Intent intent = new Intent(context, AnchorInfoBikaActivity.class);
        AnchorwomanBikaBean AnchorwomanBean = new AnchorwomanBikaBean(uid, nickName, age, status, price, thumb, isStar, type);
        intent.putExtra("AnchorwomanInfoData", AnchorwomanBean);
        context.startActivity(intent);
    }

    public static void showAnchorwomanBika(Context context, long uid, String nickName, int age, int status, int price, String thumb, int isStar, int type) {
        Intent intent = new Intent(context, AnchorInfoBikaActivity.class);
        // Same as the String overload, but first converts the numeric uid to text for the bean.
        AnchorwomanBikaBean AnchorwomanBean = new AnchorwomanBikaBean(String.valueOf(uid), nickName, age, status, price, thumb, isStar, type);
        intent.putExtra("AnchorwomanInfoData", AnchorwomanBean);
        context.startActivity(intent);
    }

    public static void showCallEndIntent(Activity activity, String callInfo, String headImg, int type, int flag) {
        Intent intent = new Intent(activity, CallOverBikaActivity.class);
        intent.putExtra("callType", type);
        intent.putExtra("callEndInfo", callInfo);
        intent.putExtra("invitationInfo", headImg);
        intent.putExtra("startCode", flag);
        // The caller is finished right after the call summary starts, so Back does not return to
        // it.
        activity.startActivity(intent);
        activity.finish();
    }
}
