/*
 * Counts down once a second on a java.util.Timer thread and hands each value to the listener
 * through a Handler on the thread that created this object. The handler stores the value it
 * receives back into mSchedule. Nothing here stops the count at zero. Ticks go on into negative
 * numbers until onTimerCancel runs, so the caller decides when the countdown ends. Set the
 * listener before starting.
 */
package com.zentetec.bika.live.utilsbika.timer;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class TurntableTimerBikaHelper
{
    public Timer mTimer;
    public OnTimerListener helperListener;

    /**
     * With the default of 20, the first report is 19, one second after startTiming.
     */
    public int mSchedule = 20;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mSchedule = msg.what;

            helperListener.onSchedule(mSchedule);
        }
    };

    public void startTiming()
    {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                mSchedule--;
                handler.sendEmptyMessage(mSchedule);
            }

        }, 1000, 1000);
    }

    /**
     * Sets the start value, stops any running timer, and then starts a fresh one. For example,
     * startTiming(5) reports 4, 3, 2 and so on, one value per second.
     */
    public void startTiming(int time)
    {
        this.mSchedule = time;
        onTimerCancel();
        startTiming();
    }

    public void onTimerCancel()
    {
        if (mTimer != null)
        {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * The next tick reports schedule - 1.
     */
    public void setSchedule(int schedule)
    {
        this.mSchedule = schedule;
    }

    public TurntableTimerBikaHelper setOnTimerListener(OnTimerListener listener)
    {
        this.helperListener = listener;

        return this;
    }

    public interface OnTimerListener
    {
        void onSchedule(int time);
    }
}
