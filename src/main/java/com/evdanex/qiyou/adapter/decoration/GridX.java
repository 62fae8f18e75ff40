package com.evdanex.qiyou.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.util.UnitUtil;

/**
 * Even spacing (in dp) between the cells of a grid with spanCount columns; no spacing on the outer
 * edges.
 */
public class GridX extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public GridX(Context context, float space, int spanCount) {
        this.space = UnitUtil.dip2px(context, space);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
