/*
 * Drives a stepping animation. A java.util.Timer thread bumps a counter every 200 ms, and a
 * Handler reports each count to the listener, split into a position among 8 slots and the number
 * of full rounds of 8. The handler also writes the received count back into mSchedule.
 * onTimerCancel stops both the timer and its task, and logs a debug line for each one that was
 * already null. Set the listener before startTiming.
 */
package com.zentetec.bika.live.utilsbika.timer;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.zentetec.bika.live.utilsbika.app.LogBikaUtils;

import java.util.Timer;
import java.util.TimerTask;

public class TurntableAnimaTimerBikaHelper
{
    public Timer mTimer;
    public TimerTask timerTask;
    public OnTimerListener helperListener;

    /**
     * Incremented on the timer thread and overwritten with msg.what on the handler thread.
     */
    public int mSchedule = 0;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mSchedule = msg.what;

            // For example, a count of 19 reports column 19 % 8 = 3 and palyTime 19 / 8 = 2.
            helperListener.onSchedule(mSchedule%8,mSchedule/8);
        }
    };

    public void startTiming()
    {
        mTimer = new Timer();
        timerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                mSchedule++;
                handler.sendEmptyMessage(mSchedule);
            }

        };
        // The first tick comes after 200 ms, and later ticks come five times a second.
        mTimer.schedule(timerTask, 200, 200);
    }

    /**
     * A second call in a row finds both fields already null and logs both lines.
     */
    public void onTimerCancel()
    {
        if (mTimer != null)
        {
            mTimer.cancel();
            mTimer = null;
        }
        else
        {
            LogBikaUtils.d("hh66y","----------------------------------1");
        }

        if (timerTask!=null)
        {
            timerTask.cancel();
            timerTask =null;
        }
        else
        {
            LogBikaUtils.d("hh66y","----------------------------------2");
        }
    }

    public TurntableAnimaTimerBikaHelper setOnTimerListener(OnTimerListener listener)
    {
        this.helperListener = listener;

        return this;
    }

    public interface OnTimerListener
    {
        /**
         * column runs from 0 to 7 and climbs one step per tick. palyTime rises by one every eight
         * ticks.
         */
        void onSchedule(int column,int palyTime);
    }

}
