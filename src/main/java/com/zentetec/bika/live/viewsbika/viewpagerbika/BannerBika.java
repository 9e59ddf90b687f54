/*
 * A FrameLayout holding a ViewPager, with pages built from a list by an ImageHolderBannerBika and
 * an optional IndicatorView pinned to the bottom. One Runnable advances the pager every
 * autoTurningTime ms and wraps from the last page to the first. startTurning is the only place
 * that schedules it, and does so only while autoPlay is on, there are at least two pages and the
 * view is attached. Touch, attach, detach and the setters cancel or restart the timer. An internal
 * page listener updates the indicator before passing each event to the outer listener.
 */
package com.zentetec.bika.live.viewsbika.viewpagerbika;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.zentetec.bika.live.commionbika.ViewPageBikaAdapter;
import com.zentetec.bika.live.utilsbika.app.DisplayMetricsBikaUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager + 指示器，可自动翻页，最后一页之后回到第一页
 */
public class BannerBika<T> extends FrameLayout {
    public ViewPager viewPager;
    public IndicatorView indicatorView;
    public ImageHolderBannerBika holderCreator;
    /**
     * Copy of the list last given to setPages; its size decides both whether to turn and where to
     * wrap.
     */
    public List<T> pages = new ArrayList<>();
    public boolean autoPlay = true;
    /**
     * Delay between turns, in milliseconds.
     */
    public long autoTurningTime = 5000L;
    public OnPageClickListener onPageClickListener;
    public ViewPager.OnPageChangeListener outerPageChangeListener;

    public final Runnable turningRunnable = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                // For example, with 3 pages on item 2, (2 + 1) % 3 = 0, so the pager jumps back to
                // the first page without animation while other moves scroll smoothly.
                int next = (viewPager.getCurrentItem() + 1) % pages.size();
                viewPager.setCurrentItem(next, next != 0);
            }
            // Reschedules itself; startTurning checks the conditions again, so turning stops once
            // they no longer hold.
            startTurning();
        }
    };

    public BannerBika(Context context) {
        this(context, null);
    }

    public BannerBika(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // A generated id gives the pager a unique id, which Android view state saving needs.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (outerPageChangeListener != null) outerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The indicator follows the selected page even when no outer listener is set.
                if (indicatorView != null) indicatorView.setCurrentPage(position);
                if (outerPageChangeListener != null) outerPageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (outerPageChangeListener != null) outerPageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Restarts the timer so the new setting takes effect at once; switching off cancels the
        // pending turn.
        startTurning();
    }

    public void setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        // The new delay counts from this call.
        startTurning();
    }

    /**
     * Must be set before setPages, which calls createView for every item.
     */
    public void setHolderCreator(ImageHolderBannerBika holderCreator) {
        this.holderCreator = holderCreator;
    }

    public void setPages(List<T> pages) {
        setPages(pages, 0);
    }

    /**
     * Builds one page per item with the holder and opens the pager at startPosition.
     */
    public void setPages(List<T> pages, int startPosition) {
        // Copied, so later changes to the caller's list do not alter the page count.
        this.pages = new ArrayList<>(pages);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < this.pages.size(); i++) {
            final int position = i;
            View page = holderCreator.createView(getContext(), i, this.pages.get(i));
            // Each page reports the index captured when it was built.
            page.setOnClickListener(v -> {
                if (onPageClickListener != null) onPageClickListener.onPageClick(v, position);
            });
            views.add(page);
        }
        viewPager.setAdapter(new ViewPageBikaAdapter(views));
        // A start position of 0 or out of range leaves the pager on the first page.
        if (startPosition > 0 && startPosition < views.size()) viewPager.setCurrentItem(startPosition, false);
        if (indicatorView != null) {
            indicatorView.setPageCount(views.size());
            indicatorView.setCurrentPage(viewPager.getCurrentItem());
        }
        startTurning();
    }

    /**
     * Clips the whole banner, indicator included, to a rounded rectangle matching its current
     * size.
     */
    public void setRoundCorners(float radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setIndicator(IndicatorView indicator) {
        // A new indicator replaces the old view. It is 12 dp tall at the bottom, offset by its
        // indicatorBottom in dp, so setIndicatorBottom must be called before this.
        if (indicatorView != null) removeView(indicatorView);
        indicatorView = indicator;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                DisplayMetricsBikaUtil.dip2px(getContext(), 12), Gravity.BOTTOM);
        params.bottomMargin = DisplayMetricsBikaUtil.dip2px(getContext(), indicator.indicatorBottom);
        addView(indicator, params);
        indicator.setPageCount(pages.size());
        indicator.setCurrentPage(viewPager.getCurrentItem());
    }

    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
    }

    public void setOuterPageChangeListener(ViewPager.OnPageChangeListener outerPageChangeListener) {
        this.outerPageChangeListener = outerPageChangeListener;
    }

    public final void startTurning() {
        // Always cancels first, so repeated calls never queue two turns.
        removeCallbacks(turningRunnable);
        // Calls made before attach schedule nothing; onAttachedToWindow starts the timer then.
        if (autoPlay && pages.size() > 1 && isAttachedToWindow()) {
            postDelayed(turningRunnable, autoTurningTime);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Holding a page pauses the turning; it starts again when the finger lifts.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turningRunnable);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        // The touch still reaches the pager, so swiping works while turning is paused.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelled on detach so no pending turn runs after the view is removed.
        removeCallbacks(turningRunnable);
        super.onDetachedFromWindow();
    }

    public interface OnPageClickListener {
        void onPageClick(View view, int position);
    }
}
