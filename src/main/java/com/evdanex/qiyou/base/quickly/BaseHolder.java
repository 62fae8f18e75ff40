/*
 * View holder whose helpers find a child of the item view by id and set its text, image,
 * visibility, progress or listeners, so adapters can bind rows without keeping view fields. Most
 * helpers assume the id exists and throw NullPointerException otherwise; removeViews and addView
 * check for null. It also fills two title labels, hiding each when empty. It sets up a
 * non-scrolling three-column photo grid once per holder and reuses its adapter on later binds.
 * IOnItemClick turns a single-method callback into a QuicklyAdapter item listener.
 */
package com.evdanex.qiyou.base.quickly;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.AlbumAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.util.ImgLoadUtil;

import java.util.List;

public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }


    /**
     * The return type is inferred from the assignment, so a wrong target type fails with
     * ClassCastException at the caller.
     */
    public <T extends View> T findViewById(int id) {
        return itemView.findViewById(id);
    }


    public void setSelected(int id, boolean flag) {
        itemView.findViewById(id).setSelected(flag);
    }

    /**
     * 设置控件是否隐藏
     */
    public void setVisibility(int id, boolean show) {
        // Hidden views use GONE, so they take no layout space.
        itemView.findViewById(id).setVisibility(show ? View.VISIBLE : View.GONE);
    }


    /**
     * 设置进度
     */
    public void setProgress(int id, int progress) {
        ((ProgressBar) itemView.findViewById(id)).setProgress(progress);
    }


    /**
     * 获取text控件的内容
     */
    public String getText(int id) {
        return ((TextView) itemView.findViewById(id)).getText().toString();
    }


    /**
     * 为text控件设置内容
     */
    public void setText(int id, String text) {
        // Trims surrounding whitespace; empty or null text is passed on unchanged.
        setText(id, text, true);
    }

    /**
     * 为text控件设置内容
     */
    public void setText(int id, String text, boolean isClear) {
        ((TextView) itemView.findViewById(id)).setText(!TextUtils.isEmpty(text) && isClear ? text.trim() : text);
    }

    /**
     * Spans are kept and no trimming is done.
     */
    public void setText(int id, Spanned text) {
        ((TextView) itemView.findViewById(id)).setText(text);
    }

    /**
     * 为text控件设置内容和颜色
     */
    public void setText(int id, String text, int color) {
        // color is a resolved color value, not a resource id, since it goes straight to
        // setTextColor.
        TextView textView = itemView.findViewById(id);
        textView.setText(text);
        textView.setTextColor(color);
    }


    /**
     * 为图片控件设置内容
     */
    public void setImg(int id, int resId) {
        ((ImageView) itemView.findViewById(id)).setImageResource(resId);
    }

    /**
     * 为图片控件设置内容
     */
    public void setImg(int id, Drawable d) {
        ((ImageView) itemView.findViewById(id)).setImageDrawable(d);
    }

    /**
     * 为图片控件设置内容
     */
    public void setImg(int id, Bitmap bitmap) {
        ((ImageView) itemView.findViewById(id)).setImageBitmap(bitmap);
    }

    /**
     * 为图片控件设置内容
     */
    public void setImg(int id, Uri uri) {
        ((ImageView) itemView.findViewById(id)).setImageURI(uri);
    }

    /**
     * 为text控件设置drawable
     */
    public void setCompoundDrawables(int id, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Each non-null drawable gets bounds of its minimum size, because setCompoundDrawables
        // draws with the bounds given. Each call replaces all four positions, so only the last
        // non-null argument in left, top, right, bottom order stays; e.g. with left and right both
        // given, only right is shown.
        TextView textView = itemView.findViewById(id);
        if (left != null) {
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            textView.setCompoundDrawables(left, null, null, null);
        }
        if (top != null) {
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            textView.setCompoundDrawables(null, top, null, null);
        }
        if (right != null) {
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            textView.setCompoundDrawables(null, null, right, null);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, bottom.getMinimumWidth(), bottom.getMinimumHeight());
            textView.setCompoundDrawables(null, null, null, bottom);
        }
    }

    /**
     * 设置本地图片
     */
    public void loadImg(int id, int resId) {
        ((ImageView) itemView.findViewById(id)).setImageResource(resId);
    }

    /**
     * 设置图片
     */
    public void loadImg(int id, String url) {
        // The id must belong to an ImageView; the loading itself is left to ImgLoadUtil.
        loadImg((ImageView) itemView.findViewById(id), url);
    }

    /**
     * 加载图片
     */
    public void loadImg(ImageView imageView, String url) {
        ImgLoadUtil.load(imageView, url);
    }

    /**
     * 加载图片
     */
    public void loadImg(ImageView imageView, ImageView bg, String url) {
        ImgLoadUtil.load(imageView, bg, url);
    }

    /**
     * 为view设置监听事件
     */
    public void setOnclickListener(int id, View.OnClickListener listener) {
        itemView.findViewById(id).setOnClickListener(listener);
    }

    /**
     * 为itemview设置监听事件
     */
    public void setOnclickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    /**
     * 为itemview设置监听事件
     */
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        itemView.setOnLongClickListener(listener);
    }

    /**
     * 设置触摸事件
     */
    public void setOnTouchListener(View.OnTouchListener listener) {
        itemView.setOnTouchListener(listener);
    }

    /**
     * 设置触摸事件
     */
    public void setOnTouchListener(int id, View.OnTouchListener listener) {
        itemView.findViewById(id).setOnTouchListener(listener);
    }

    /**
     * 设置头衔
     */
    public void setTouxian(String users, String role) {
        // Each label is shown only when its string is non-empty, and null or empty hides it with
        // GONE; the layout must contain user_touxian and user_touxian2.
        TextView userTouxian = itemView.findViewById(R.id.user_touxian);
        TextView userTouxian2 = itemView.findViewById(R.id.user_touxian2);

        if (TextUtils.isEmpty(users)) {
            userTouxian.setVisibility(View.GONE);
        } else {
            userTouxian.setVisibility(View.VISIBLE);
            userTouxian.setText(users);
        }
        if (TextUtils.isEmpty(role)) {
            userTouxian2.setVisibility(View.GONE);
        } else {
            userTouxian2.setVisibility(View.VISIBLE);
            userTouxian2.setText(role);
        }

    }

    /**
     * 初始化图片
     */
    public void setAlbum(List<String> data) {
        RecyclerView comment_photo = itemView.findViewById(R.id.comment_photo);
        // The adapter doubles as a setup-done flag: recycled holders skip the layout manager and
        // GridX decoration, which would otherwise be added again on every bind.
        if (comment_photo.getAdapter() == null) {
            // Three columns, with both scroll directions off, so the grid cannot scroll on its own
            // inside the row.
            comment_photo.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3) {
                // 禁止列表自身滑动
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            comment_photo.addItemDecoration(new GridX(itemView.getContext(), 6, 3));
            AlbumAdapter albumAdapter = new AlbumAdapter(itemView.getContext());
            comment_photo.setAdapter(albumAdapter);
            albumAdapter.initData(data);
        } else {
            ((AlbumAdapter) comment_photo.getAdapter()).initData(data);
        }
    }

    /**
     * 移除view
     *
     * @param id ll id
     */
    public void removeViews(int id) {
        // Does nothing when the id is missing or the group has no children.
        ViewGroup ll = itemView.findViewById(id);
        if (ll != null)
            if (ll.getChildCount() > 0) {
                ll.removeAllViews();
            }
    }

    /**
     * 添加view
     */
    public void addView(int id, View view) {
        // A missing id is ignored; the view is appended after any existing children.
        ViewGroup ll = itemView.findViewById(id);
        if (ll != null) {
            ll.addView(view);
        }
    }

    /**
     * Item callback run on every bind, like QuicklyAdapter.ItemListener.
     */
    public interface IOnItemClick<T> extends QuicklyAdapter.ItemListener<T> {
        void onItemClick(BaseHolder holder, int position, T t);

        @Override
        default void onItemListener(BaseHolder holder, int position, T t) {
            // Forwarding lets a lambda implement only onItemClick while the adapter calls
            // onItemListener.
            onItemClick(holder, position, t);
        }
    }

}
