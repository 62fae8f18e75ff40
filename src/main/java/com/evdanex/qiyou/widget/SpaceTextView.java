/*
 * A TextView whose letter spacing is set as a whole number, which setSpacing divides by 100 into
 * the em units of the platform; setSpacing(10) gives 0.1.
 */
package com.evdanex.qiyou.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with adjustable spacing between letters.
 */
public class SpaceTextView extends AppCompatTextView {

    public SpaceTextView(Context context) {
        super(context);
    }

    public SpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param spacing extra space between letters in hundredths of the text size
     */
    public void setSpacing(float spacing) {
        setLetterSpacing(spacing / 100f);
    }
}
