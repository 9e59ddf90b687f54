/*
 * Animates waiting hints by adding a cycling run of dots to a TextView. The two Timer methods tick
 * every 800 ms and stop themselves once the activity is no longer running. The Rx method runs
 * until the caller disposes the returned Disposable. All three cycle through the shared dots array
 * using static counters.
 */
package com.zentetec.bika.live.utilsbika;

import android.app.Activity;
import android.widget.TextView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.ApplicationBika;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class WaitTextTipsBika {

    /**
     * The counters are static and shared by every running animation. refreshDotTimes is used by
     * both Timer methods, so two running at once advance each other's dots.
     */
    public static int refreshCallTimes = 0;
    public static int refreshDotTimes = 0;
    public static String[] dots = new String[]{".", "..", "...", ""};


    /**
     * console: bika  tag:  等待的 提示动画  定时器默认800 毫秒 执行
     *
     * @param activity
     * @param tvHintWait
     */
    public static void setWaitHintBika2(Activity activity, TextView tvHintWait) {
        Timer timer0 = new Timer();
        // The TimerTask runs on the timer's own thread, so the text update is posted to the UI
        // thread.
        timer0.schedule(new TimerTask() {
            @Override
            public void run() {
                if (JudeBikaUtils.isActivityRunning(activity)) {
                    activity.runOnUiThread(() -> {
                        // For example, a count of 5 gives 5 % 4 = 1 and shows "..". The empty
                        // fourth entry clears the dots before the cycle starts again.
                        int index = refreshDotTimes++ % dots.length;
                        tvHintWait.setText((activity.getString(R.string.k5) + dots[index]));
                    });
                } else {
                    timer0.cancel();
                }


            }
        }, 800, 800);
    }

    /**
     * console : 等待电话接通的 时候 提示字符
     */
    public static Disposable startCallWaitTipsBika(TextView tvHintWait) {
        // The first tick comes after 200 ms and then every 800 ms. Ticks are delivered on the main
        // thread, and the caller must dispose the result to stop them.
        return Observable.interval(200, 800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long aLong) -> {
                    int index = refreshCallTimes++ % dots.length;
                    tvHintWait.setText(ApplicationBika.contextBika.getString(R.string.h8,dots[index]));
                });
    }


    // 循环显示省略号 定时器默认800 毫秒 执行
    public static void setWaitHintBika(Activity activity, TextView tvHintWait) {
        Timer timer0 = new Timer();
        timer0.schedule(new TimerTask() {
            @Override
            public void run() {
                if (JudeBikaUtils.isActivityRunning(activity)) {
                    activity.runOnUiThread(() -> {
                        int index = refreshDotTimes++ % dots.length;
                        // Unlike setWaitHintBika2, only the dots are shown, with no leading hint
                        // text.
                        tvHintWait.setText(dots[index]);
                    });
                } else {
                    timer0.cancel();
                }


            }
        }, 800, 800);
    }

}
