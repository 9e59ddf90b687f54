/*
 * Counts up once a second on a java.util.Timer thread, without wrapping, and reports each value to
 * the listener through a Handler on the thread that created this object. The timer thread and
 * setSchedule both change the counter under this instance's lock, so a reset and an increment
 * never interleave. Set the listener before startTiming, because handleMessage calls it directly.
 */
package com.zentetec.bika.live.utilsbika.timer;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class TimerTaskBikaHelper
{
    public Timer mTimer;
    public OnTimerListener helperListener;
    /**
     * Read and written only while holding the instance lock. The handler sees only the snapshot
     * carried in Message.what.
     */
    public int mSchedule = 0;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the timer thread and setSchedule write the counter, so a tick still queued
            // here cannot undo a setSchedule.
            helperListener.onSchedule(msg.what);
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
     * After setSchedule(n), the next tick reports n + 1. For example, setSchedule(0) followed by a
     * tick gives 1.
     */
    public synchronized void setSchedule(int schedule)
    {
        this.mSchedule = schedule;
    }

    public TimerTaskBikaHelper setOnTimerListener(OnTimerListener listener)
    {
        this.helperListener = listener;

        return this;
    }

    public void startTiming()
    {
        mTimer = new Timer();
        // A delay of 0 and a period of 1000 ms make the first tick fire at once.
        mTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                final int value;
                // Increment and read happen in one locked step, so the value sent is exactly the
                // one stored, even if setSchedule runs at the same moment.
                synchronized (TimerTaskBikaHelper.this) { value = ++mSchedule; }
                handler.sendEmptyMessage(value);
            }

        }, 0, 1000);
    }

    public interface OnTimerListener
    {
        void onSchedule(int time);
    }
}
