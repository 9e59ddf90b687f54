/*
 * Draws a row of rounded markers centred in the view, one per page, coloring the current one
 * differently; style 1 stretches the current marker to three dots wide. Setters store the value
 * and invalidate, except setIndicatorBottom, which only affects placement when BannerBika adds the
 * view.
 */
package com.zentetec.bika.live.viewsbika.viewpagerbika;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zentetec.bika.live.utilsbika.app.DisplayMetricsBikaUtil;

/**
 * 轮播图指示器：style 0 圆点，style 1 选中项为长条
 */
public class IndicatorView extends View {
    public int indicatorColor = Color.GRAY;
    public int indicatorSelectorColor = Color.WHITE;
    /**
     * Distance from the banner's bottom, in dp.
     */
    public float indicatorBottom = 10f;
    /**
     * 1 draws the current page as a bar; any other value draws all markers as equal dots.
     */
    public int indicatorStyle = 0;
    public int pageCount;
    public int currentPage;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rectF = new RectF();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorSelectorColor(int indicatorSelectorColor) {
        this.indicatorSelectorColor = indicatorSelectorColor;
        invalidate();
    }

    public void setIndicatorBottom(float indicatorBottom) {
        this.indicatorBottom = indicatorBottom;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        invalidate();
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A single page needs no indicator.
        if (pageCount <= 1) return;
        float dot = DisplayMetricsBikaUtil.dip2px(getContext(), 6);
        float gap = dot;
        float selectedWidth = indicatorStyle == 1 ? dot * 3 : dot;
        // For example, if 6 dp is 18 px, 4 pages in style 1 give 3 × (18 + 18) + 54 = 162 px,
        // which is then centred by the next line.
        float total = (pageCount - 1) * (dot + gap) + selectedWidth;
        float left = (getWidth() - total) / 2f;
        float top = (getHeight() - dot) / 2f;
        for (int i = 0; i < pageCount; i++) {
            // A currentPage outside 0 to pageCount − 1 matches no marker, so none is highlighted.
            float width = i == currentPage ? selectedWidth : dot;
            paint.setColor(i == currentPage ? indicatorSelectorColor : indicatorColor);
            rectF.set(left, top, left + width, top + dot);
            canvas.drawRoundRect(rectF, dot / 2f, dot / 2f, paint);
            // Steps by the width just drawn, so markers after a wide current bar shift right.
            left += width + gap;
        }
    }
}
