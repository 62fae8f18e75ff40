/*
 * Returns a new transparent ColorDrawable with zero-sized bounds for every source, so
 * Html.fromHtml reserves no room for images and loads none.
 */
package com.evdanex.qiyou.helper;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Image getter for Html.fromHtml where only the text is shown: every image becomes an empty
 * drawable.
 */
public class ImgGet implements Html.ImageGetter {

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = new ColorDrawable(0);
        drawable.setBounds(0, 0, 0, 0);
        return drawable;
    }
}
