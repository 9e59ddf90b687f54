/*
 * Runs repeating rounds of local notifications on RxJava timers. startNotificationBika shuffles
 * three kinds (recharge, guide, anchor detail), schedules each at a staggered delay, then calls
 * setDelayStartBika to arm the next round, which resets the per-round counters and starts again.
 * showNotification dispatches by kind and lets each kind post once per round. Chat message
 * notifications come through showMessageNotification instead. The builders post through
 * pushNotificationBika, or build inline for recharge, and register the channel first. All of these
 * share static state: the disposable set, the counters, the request code and a lazily created
 * manager.
 */
package com.zentetec.bika.live.commionbika.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.anchorbika.AnchorInfoBikaActivity;
import com.zentetec.bika.live.base.MainBikaActivity;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.AnchorBikaEntity;
import com.zentetec.bika.live.tab3.chat.ChitChatBikaActivity;
import com.zentetec.bika.live.tab4.DiamondStoreBikaActivity;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class NotificationLocalBikaUtils {

    /**
     * Holds every pending timer so stopNotificationBika can cancel all scheduled notifications and
     * the next round at once; clear leaves it usable for later adds.
     */
    public static final CompositeDisposable comDisposable = new CompositeDisposable();

    /**
     * Per-round counters, reset to 0 when a round begins; showNotification posts a kind only while
     * its counter is 0.
     */
    public static int indexRechargeBika;
    public static int indexDetailBika;
    public static int indexGuideBika;
    /**
     * Bumped before each notification and used as the PendingIntent request code, so successive
     * PendingIntents for the same activity stay distinct instead of one updating another's extras.
     */
    public static int requestCodeBika;

    /**
     * Built from the application context, so the cached static reference does not hold an
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static NotificationManagerCompat mNotificationManagerCompat;

    public static void setDelayStartBika() {
        // The delay counts from startTimePushBika, so the next round fires about 30 minutes after
        // the current round began.
        Disposable disposable = Observable.timer(getDelayTimeBika(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    indexRechargeBika = 0;
                    indexDetailBika = 0;
                    indexGuideBika = 0;
                    // Cleared so the next startNotificationBika records a fresh round start for
                    // the following delay.
                    BasicCommonBika.startTimePushBika = 0;
                    BasicCommonBika.anchorPushMessage.clear();
                    startNotificationBika();
                });

        comDisposable.add(disposable);
    }

    public static void cancelAllNotification() {
        if (mNotificationManagerCompat != null) {
            mNotificationManagerCompat.cancelAll();
        }
    }

    /**
     * Starts one round: posts each of the three kinds once on its own timer and schedules the next
     * round.
     */
    public static void startNotificationBika() {
        List<Integer> indexList = new ArrayList<>();
        indexList.add(2);
        indexList.add(1);
        indexList.add(0);
        // Shuffling varies which kind arrives first in each round.
        Collections.shuffle(indexList);

        // Set only when zero, so a round start time already recorded is kept.
        if (0 == BasicCommonBika.startTimePushBika) {
            BasicCommonBika.startTimePushBika = TimeBikaUtils.getCurrentTimeInLong();
        }

        Random random = new Random();
        int initDelayTime = random.nextInt(20) + 10; // 第一次推送在10到29秒之间

        for (int i = 0, size = indexList.size(); i < size; i++) {
            int index = indexList.get(i);

            Disposable disposable = Observable.timer(initDelayTime, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> showNotification(index)); // 发送推送
            comDisposable.add(disposable);

            // Each later timer comes 15 to 19 seconds after the previous one, e.g. 12 s, then
            // 12+3+15 = 30 s, then 30+0+15 = 45 s; all delays count from this call.
            initDelayTime = (initDelayTime + random.nextInt(5)) + 15;
        }

        // Arms the next round right away, using the start time recorded above.
        setDelayStartBika();
    }

    public static void stopNotificationBika() {
        comDisposable.clear();
    }

    /**
     * Posts a chat message notification for an anchor, only when the push rules allow it and the
     * app is in the background when the portrait finishes loading.
     */
    public static void showMessageNotification(Context context, long uid, String messageContent) {
        // Incremented even when the method returns early below.
        requestCodeBika++;

        if (!JudeBikaUtils.isPushMessageBika(uid)) {
            return;
        }

        AnchorBikaEntity entity = ObjectBoxBika.queryAnchorBika(uid);
        // The portrait is needed as the large icon, so anchors without one get no notification.
        if (entity == null || TextUtils.isEmpty(entity.getPortrait())) {
            return;
        }
        String userName = entity.getName();
        String portrait = entity.getPortrait();
        String channelName = context.getString(R.string.gr);
        String channelDescription = context.getString(R.string.gn);

        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(portrait);
        // Glide loads the portrait asynchronously, so the foreground check happens at delivery
        // time rather than at the call.
        requestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if(ConstantBika.appOnForeground){
                    return;
                }

                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.setBigContentTitle(userName);
                bigTextStyle.bigText(messageContent);

                Intent messageIntent = new Intent(context, ChitChatBikaActivity.class);
                messageIntent.putExtra("msgBean", new ChatMessageBeanBika(String.valueOf(uid), userName, portrait, entity.getAge()));

                String messageChannelId = "messageChannelId";
                // Bumped again so this PendingIntent gets a code of its own.
                requestCodeBika++;
                // Uses the uid cast to int as the notification id, so a newer message from the
                // same anchor replaces the earlier one.
                pushNotificationBika(resource,bigTextStyle,messageIntent,context,messageChannelId,channelName,
                        userName,channelDescription,messageContent,(int)uid);

                // Records that this anchor was pushed; the map is emptied at the start of each
                // round.
                BasicCommonBika.anchorPushMessage.put(uid, true);
            }
        });
    }

    /**
     * Built inline rather than through pushNotificationBika because it uses BigPictureStyle, which
     * that method does not accept.
     */
    public static void showRechargeNotification(Context context) {
        String[] notificationRecharges = context.getResources().getStringArray(R.array.e);
        String channelName = context.getString(R.string.gs);
        String channelDescription = context.getString(R.string.go);
        String content = notificationRecharges[AppBikaUtils.getRemainderRandomBika(notificationRecharges.length)];
        NotificationCompat.BigPictureStyle bigTextStyle = new NotificationCompat.BigPictureStyle();

        int[] resIds = new int[]{R.mipmap.fz, R.mipmap.g0, R.mipmap.g1};
        // Picks one of the three banner images the same way the text is picked.
        Bitmap largeBmp = BitmapFactory.decodeResource(context.getResources(), resIds[AppBikaUtils.getRemainderRandomBika(resIds.length)]);
        bigTextStyle.bigPicture(largeBmp);
        bigTextStyle.setBigContentTitle(channelName);
        String messageChannelId = "rechargeChannelId";
        Intent messageIntent = new Intent(context, DiamondStoreBikaActivity.class);
        messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context appContext = context.getApplicationContext();
        createNotificationChannelIdBika(context.getApplicationContext(), messageChannelId, channelName, channelDescription);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, messageChannelId)
                .setAutoCancel(true)
                .setStyle(bigTextStyle)
                .setContentTitle(channelName)
                .setContentText(content)
                .setSmallIcon(R.mipmap.cm)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.fw))
                .setContentIntent(getPendingIntent(messageIntent,context))
                .setDefaults(Notification.DEFAULT_ALL)
                .setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.re))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        setCategory(builder);
        Notification notify = builder.build();
        if(null==mNotificationManagerCompat){
            mNotificationManagerCompat = NotificationManagerCompat.from(context.getApplicationContext());
        }

        // The fixed id means each recharge notification replaces the previous one.
        mNotificationManagerCompat.notify(169, notify);
    }

    public static void showGuideNotification(Context context) {
        // 引导用户回到应用首页
        String[] notificationGuides = context.getResources().getStringArray(R.array.d);
        String channelName = context.getString(R.string.gq);
        String channelDescription = context.getString(R.string.gm);
        String content = notificationGuides[AppBikaUtils.getRemainderRandomBika(notificationGuides.length)];
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(channelName);
        bigTextStyle.bigText(content);
        Intent intent = new Intent(context, MainBikaActivity.class);

        String channelId = "guideChannelId";

        Bitmap largeBmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.fw);
        // Passes channelName as the title, and fixed id 672 so each guide notification replaces
        // the last.
        pushNotificationBika(largeBmp,bigTextStyle,intent,context,channelId,channelName,
                channelName,channelDescription,content,672);
    }

    public static void showDetailNotification(Context context) {
        // Null when no anchors are stored or all recent ones were already shown, in which case
        // nothing is posted.
        AnchorBikaEntity anchor = NotificationAnchorsInfoBikaUtils.getNotificationAnchors();
        if (null == anchor) {
            return;
        }

        String[] notificationDetails = context.getResources().getStringArray(R.array.c);
        String channelName = context.getString(R.string.gp);
        String channelDescription = context.getString(R.string.gl);
        String content = notificationDetails[AppBikaUtils.getRemainderRandomBika(notificationDetails.length)];

        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(anchor.getPortrait());
        requestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if(ConstantBika.appOnForeground){
                    return;
                }

                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.setBigContentTitle(channelName);
                bigTextStyle.bigText(content);

                Intent messageIntent = new Intent(context, AnchorInfoBikaActivity.class);
                messageIntent.putExtra("AnchorwomanInfoData", new AnchorwomanBikaBean(String.valueOf(anchor.getAnchorId()), anchor.getName(), anchor.getAge(), 0, 0, anchor.getPortrait(), 60, 6));

                // Shares the chat message channel id, but registers it here with the detail
                // channel's name and description.
                String messageChannelId = "messageChannelId";
                pushNotificationBika(resource,bigTextStyle,messageIntent,context,messageChannelId,channelName,
                        channelName,channelDescription,content,(int) anchor.getAnchorId());
            }
        });
    }

    /**
     * Returns the delay in milliseconds until the next round. With no start time recorded it waits
     * the full 30 minutes, 1,800,000 ms. Otherwise it subtracts the time elapsed since the round
     * start, e.g. started 40 s ago gives 1,760,000 ms.
     */
    public static long getDelayTimeBika() {
        long time;

        if (BasicCommonBika.startTimePushBika <= 0) {
            time = 1 * 30 * 60 * 1000; // 30min
        } else {
            time = BasicCommonBika.startTimePushBika + 1 * 30 * 60 * 1000 - TimeBikaUtils.getCurrentTimeInLong(); // 30min
        }

        return time;
    }

    /**
     * Dispatches one scheduled notification by index: 0 recharge, 1 guide, 2 anchor detail.
     */
    public static void showNotification(int notifyIndex){
        requestCodeBika++;

        // The request code is bumped even when notifications are switched off.
        if(JudeBikaUtils.isOffNotificationBika()){
            return;
        }

        switch (notifyIndex){
            case 0: //充值广告，单轮最多1条
                if(indexRechargeBika>0){
                    return;
                }
                // Counted before posting, so a detail attempt that finds no anchor still uses up
                // its slot for the round.
                indexRechargeBika++;
                showRechargeNotification(BasicCommonBika.getAppContext());

                break;
            case 1: //引导进入，单轮最多1条
                if(indexGuideBika>0){
                    return;
                }
                indexGuideBika++;
                showGuideNotification(BasicCommonBika.getAppContext());

                break;
            case 2: //查看主播详情，单轮最多1条
                if(indexDetailBika>0){
                    return;
                }
                indexDetailBika++;
                showDetailNotification(BasicCommonBika.getAppContext());
                break;
        }
    }

    /**
     * Shared path for the text-style notifications: registers the channel, builds with the given
     * bitmap, intent and texts, and posts under notificationId.
     */
    public static void pushNotificationBika(Bitmap bitmap, NotificationCompat.BigTextStyle bigTextStyle, Intent intent, Context context,
                                          String messageChannelId, String channelName, String userName, String channelDescription,
                                          String messageContent, int notificationId){
        Context appContext = context.getApplicationContext();
        // Registered before building, because on API 26 and above a notification posted to an
        // unregistered channel is not shown.
        createNotificationChannelIdBika(context.getApplicationContext(), messageChannelId, channelName, channelDescription);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, messageChannelId)
                .setAutoCancel(true)
                .setStyle(bigTextStyle)
                .setContentTitle(userName)
                .setContentText(messageContent)
                .setSmallIcon(R.mipmap.cm)
                .setLargeIcon(bitmap)
                .setContentIntent(getPendingIntent(intent,context))
                .setDefaults(Notification.DEFAULT_ALL)
                .setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.re))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Adds the reminder category on API 23 and above.
        setCategory(builder);
        Notification notify = builder.build();

        if(null==mNotificationManagerCompat){
            mNotificationManagerCompat = NotificationManagerCompat.from(context.getApplicationContext());
        }

        // Posting with an id already on screen replaces that notification.
        mNotificationManagerCompat.notify(notificationId, notify);
    }

    /**
     * Wraps the intent with the current requestCodeBika, so callers bump the code first to keep
     * PendingIntents distinct.
     */
    public static PendingIntent getPendingIntent(Intent intent, Context context){
        // Android 12 起必须指定可变性标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getActivity(context, requestCodeBika, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            return PendingIntent.getActivity(context, requestCodeBika, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * 创建Android 8.0之上的通知通道需要
     */
    public static String createNotificationChannelIdBika(Context context, String channelId, String channelName, String channelDescription){
        // 在API>=26的时候创建通知channnel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering an existing channel id again does not change its importance on the
            // platform.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            // Vibration is off at channel level even though the builder sets DEFAULT_ALL.
            channel.enableVibration(false);//关闭振动
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//设置在锁屏界面上显示这条通知

            // 注册通道
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

        // Returns the id unchanged, so callers can chain it on any API level.
        return channelId;
    }

    /**
     * 设置场景类型
     */
    public static NotificationCompat.Builder setCategory(NotificationCompat.Builder builder){
        if (Build.VERSION.SDK_INT >= 23) {
            builder.setCategory(NotificationCompat.CATEGORY_REMINDER);
        }

        return builder;
    }

    /**
     * 判断是否开启了通知权限
     */
    public static boolean enabledNotifications(Context context) {
        // Checks the app-wide notification switch through the cached manager, creating it on first
        // use.
        boolean enabled;
        if(null==mNotificationManagerCompat){
            mNotificationManagerCompat = NotificationManagerCompat.from(context.getApplicationContext());
        }
        enabled = mNotificationManagerCompat.areNotificationsEnabled();

        return enabled;
    }

}
