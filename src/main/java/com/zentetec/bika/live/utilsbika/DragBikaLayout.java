/*
 * A FrameLayout the user can drag inside its parent, which can snap to the nearest side edge on
 * release and report a short tap through LiveEventBus. onInterceptTouchEvent always returns true,
 * so every touch reaches onTouchEvent here instead of any child. ACTION_DOWN records the parent's
 * size, its top in the window and the start time. ACTION_MOVE shifts the view by the raw pointer
 * delta, clamped inside the parent. ACTION_UP uses the elapsed time and the recorded movement to
 * decide between a click and a drag release. The attributes attachToEdge and enableDrag set
 * isAttach and isDrag, and setClickBika turns click posting on.
 */
package com.zentetec.bika.live.utilsbika;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnticipateInterpolator;
import android.widget.FrameLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;

public class DragBikaLayout extends FrameLayout {

    public DragBikaLayout(Context context) {
        super(context);
    }

    public DragBikaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    /**
     * Largest single-step movement (|dx| + |dy|) seen during the gesture, not the total path. It
     * is reset to 0 on every ACTION_UP.
     */
    public float mMoveDist;
    public int mRootMeasuredWidth, mRootMeasuredHeight;
    /**
     * The parent's Y in window coordinates, compared against raw screen Y to reject moves above or
     * below the parent.
     */
    public int mRootTopY;
    /**
     * Raw pointer position from the previous event. It is updated only by moves that pass the
     * bounds check.
     */
    public float mLastRawX, mLastRawY;
    public boolean isClickBika = false;
    public String eventKey;
    public boolean isAttach = true;
    public boolean isDrag = true;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isDrag) {
            float curRawX = ev.getRawX();
            float curRawY = ev.getRawY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastRawX = curRawX;
                    mLastRawY = curRawY;
                    ViewParent parent = getParent();
                    if (parent instanceof ViewGroup) {
                        // 父容器或是PopupWindow被添加到Window上时的Y坐标
                        int[] location = new int[2];
                        ((ViewGroup) parent).getLocationInWindow(location);
                        mRootMeasuredWidth = ((ViewGroup) parent).getMeasuredWidth();
                        mRootMeasuredHeight = ((ViewGroup) parent).getMeasuredHeight();
                        mRootTopY = location[1];
                    }
                    currentMS = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move whose raw point falls outside the parent's area is ignored and
                    // mLastRawX/Y stay unchanged. The next accepted move then applies the whole
                    // jump at once before clamping.
                    if (curRawX < 0 || curRawX > mRootMeasuredWidth || curRawY < mRootTopY || curRawY > mRootTopY + mRootMeasuredHeight)
                        break;
                    float moveX = curRawX - mLastRawX;
                    float moveY = curRawY - mLastRawY;
                    float curX = getX(), curY = getY();
                    float targetX = curX + moveX;
                    float targetY = curY + moveY;
                    // 边界超出检查及处理
                    float maxX = mRootMeasuredWidth - getWidth();
                    float maxY = mRootMeasuredHeight - getHeight();
                    if (targetX < 0) {
                        targetX = 0;
                    } else if (targetX > maxX) {
                        targetX = maxX;
                    }
                    if (targetY < 0) {
                        targetY = 0;
                    } else if (targetY > maxY) {
                        targetY = maxY;
                    }
                    setX(targetX);
                    setY(targetY);
                    mLastRawX = curRawX;
                    mLastRawY = curRawY;
                    // Example: three moves of 1 px each leave mMoveDist at 1, so the gesture can
                    // still count as a click.
                    mMoveDist = Math.max(Math.abs(moveX) + Math.abs(moveY), mMoveDist);
                    break;
                case MotionEvent.ACTION_UP:
                    moveTime = System.currentTimeMillis() - currentMS;
                    // A click needs click posting enabled, a release within 1000 ms of
                    // ACTION_DOWN, and no single step of 2 px or more. It posts 0 under eventKey
                    // and returns false without snapping.
                    if (moveTime < 1000 && isClickBika && mMoveDist < 2) {
                        if (mMoveDist < 2) {
                            LiveEventBus.get(eventKey).post(0);
                        }
                        mMoveDist = 0;
                        return false;
                    }
                    if (isAttach) {
                        // Snaps to the left edge when the last pointer X is in the parent's left
                        // half, otherwise to the right edge. It uses a 500 ms anticipate animation
                        // and leaves Y unchanged.
                        if (mLastRawX <= mRootMeasuredWidth / 2) {
                            animate().setInterpolator(new AnticipateInterpolator()).setDuration(500).x(0).start();
                        } else {
                            animate().setInterpolator(new AnticipateInterpolator()).setDuration(500).x(mRootMeasuredWidth - getWidth()).start();
                        }
                    }
                    mMoveDist = 0;
                    return true;
            }
        }
        // With dragging disabled, the default FrameLayout handling applies. With dragging enabled,
        // every event is consumed, including actions without a case above.
        if (!isDrag) return super.onTouchEvent(ev);
        return isDrag;
    }

    /**
     * Start time of the current gesture, set on ACTION_DOWN.
     */
    public long currentMS;
    public long moveTime;

    /**
     * eventKey is read only when isClickBika is true, so a key must be given whenever clicks are
     * enabled.
     */
    public void setClickBika(boolean isClickBika, String eventKey) {
        this.isClickBika = isClickBika;
        this.eventKey = eventKey;
    }


    /**
     * Both flags default to true. The one-argument constructor skips this method and keeps the
     * field defaults.
     */
    public final void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragFrameLayout);
            isAttach = typedArray.getBoolean(R.styleable.DragFrameLayout_attachToEdge, true);
            isDrag = typedArray.getBoolean(R.styleable.DragFrameLayout_enableDrag, true);
            typedArray.recycle();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
