/*
 * Clips an image to a rounded rectangle whose four corner radii come from XML attributes. The path
 * is rebuilt on each size change and applied in onDraw.
 */
package com.zentetec.bika.live.viewsbika;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zentetec.bika.live.R;

/**
 * 圆角图片：roundRadius 为四角默认圆角，roundTopLeft 等单独指定某一角
 */
public class TrapezoidAngleBikaImageView extends AppCompatImageView {
    /**
     * Corner radii in px, clockwise from the top left.
     */
    public final float[] radii = new float[8];
    public final Path clipPath = new Path();
    public final RectF rectF = new RectF();

    public TrapezoidAngleBikaImageView(Context context) {
        this(context, null);
    }

    public TrapezoidAngleBikaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
        // roundRadius, which is 0 when absent, is the fallback for each corner attribute that is
        // not set.
        float radius = typedArray.getDimension(R.styleable.RoundAngleImageView_roundRadius, 0f);
        float[] corners = {
                typedArray.getDimension(R.styleable.RoundAngleImageView_roundTopLeft, radius),
                typedArray.getDimension(R.styleable.RoundAngleImageView_roundTopRight, radius),
                typedArray.getDimension(R.styleable.RoundAngleImageView_roundBottomRight, radius),
                typedArray.getDimension(R.styleable.RoundAngleImageView_roundBottomLeft, radius)};
        typedArray.recycle();
        for (int i = 0; i < 4; i++) {
            // Path.addRoundRect takes an x and a y radius per corner, so each value is written
            // twice: a top-right radius of 8px fills radii[2] and radii[3].
            radii[2 * i] = corners[i];
            radii[2 * i + 1] = corners[i];
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rectF.set(0, 0, w, h);
        // Resetting drops the shape for the previous size before the new one is added.
        clipPath.reset();
        clipPath.addRoundRect(rectF, radii, Path.Direction.CW);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int save = canvas.save();
        // Saving before and restoring after confines the clip to the image drawing.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
