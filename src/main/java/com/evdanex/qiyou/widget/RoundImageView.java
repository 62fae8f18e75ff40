/*
 * An image view with rounded corners that always uses center-crop scaling. A radius can come from
 * the RoundImageView XML attribute.
 */
package com.evdanex.qiyou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evdanex.qiyou.R;

public class RoundImageView extends RoundedImageView {

    private Paint mPaint;
    private RectF mRectF;
    private Path mPath;
    private float radius;
    private float[] cornerRadii;

    public RoundImageView(Context context) {
        this(context, null, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    /**
     * Reads index 0 of the RoundImageView styleable as a dimension, defaulting to 0. The
     * TypedArray is recycled once the value is read. Only a positive radius is applied, so a
     * missing or zero attribute keeps the corner radius from RoundedImageView's own attributes.
     */
    void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        radius = ta.getDimension(0, 0);
        ta.recycle();
        if (radius > 0) {
            setCornerRadius(radius);
        }
        setScaleType(ScaleType.CENTER_CROP);
    }
}
