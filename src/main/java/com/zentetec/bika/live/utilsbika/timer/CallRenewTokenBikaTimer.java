/*
 * Counts seconds on a java.util.Timer background thread and hands each count to a Handler, which
 * calls the listener on the thread whose Looper the handler was built on. The listener gets 0 as
 * its first argument and the count as its second. The count runs 1 to 59, then 0, and then starts
 * over. Set the listener before startTiming, because handleMessage calls it with no null check.
 */
package com.zentetec.bika.live.utilsbika.timer;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class CallRenewTokenBikaTimer
{
    public Timer mTimer;
    public OnTimerTokenListener helperListener;
    /**
     * Written by the timer thread on each tick and by setSchedule from any caller. Marking it
     * volatile makes each write visible to the other thread.
     */
    public volatile int mSchedule = 0;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            helperListener.onSchedule(0,msg.what);
        }
    };

    public void onTimerCancel()
    {
        if (mTimer != null)
        {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * The next tick reports schedule + 1. For example, setSchedule(10) makes the next message
     * carry 11, and setSchedule(59) makes it carry 0.
     */
    public void setSchedule(int schedule)
    {
        this.mSchedule = schedule;
    }

    public CallRenewTokenBikaTimer setOnTimerListener(OnTimerTokenListener listener)
    {
        this.helperListener = listener;

        return this;
    }

    public void startTiming()
    {
        mTimer = new Timer();
        // A delay of 0 and a period of 1000 ms send the first tick at once, so the listener hears
        // 1 straight after startTiming on a fresh instance.
        mTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                mSchedule++;
                // wraps back to 0 after 60 one-second ticks
                if(mSchedule==60)
                {
                    mSchedule =0;
                }
                handler.sendEmptyMessage(mSchedule);
            }

        }, 0, 1000);
    }

    public interface OnTimerTokenListener
    {
        void onSchedule(int h,int m);
    }
}
