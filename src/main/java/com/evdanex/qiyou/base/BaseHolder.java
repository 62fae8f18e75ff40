package com.evdanex.qiyou.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.AlbumAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.util.ImgLoadUtil;

import java.util.List;

/**
 * View holder whose helpers all look views up by id inside itemView; every id-based helper assumes
 * the id exists in this layout, since a missing id gives null and the following call throws.
 */
public class BaseHolder extends RecyclerView.ViewHolder {
    /**
     * @param itemView 布局View
     */
    public BaseHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * @param id 根据Id获取View
     */
    public View findView(int id) {
        return itemView.findViewById(id);
    }

    /**
     * @param id       根据Id获取View
     * @param selected 设置View选中状态
     */
    public void setSelected(int id, boolean selected) {
        itemView.findViewById(id).setSelected(selected);
    }

    /**
     * @param id         根据Id获取View
     * @param visibility 设置View是否隐藏显示
     */
    public void setVisibility(int id, boolean visibility) {
        View view = itemView.findViewById(id);
        // false maps to GONE, not INVISIBLE, so the view also gives up its layout space.
        if (visibility) view.setVisibility(View.VISIBLE);
        else view.setVisibility(View.GONE);
    }

    /**
     * @param id       根据Id获取View
     * @param progress 设置ProgressBar对象进度
     */
    public void setProgress(int id, int progress) {
        ProgressBar view = itemView.findViewById(id);
        view.setProgress(progress);
    }

    /**
     * @param id 根据Id获取TextView
     * @return TextView对象text
     */
    public String getText(int id) {
        TextView view = itemView.findViewById(id);
        // The text may be a Spanned or other CharSequence, for example after
        // setText(int, Spanned), so it is converted with toString().
        return view.getText().toString();
    }

    /**
     * @param id   根据Id获取TextView
     * @param text 设置TextView对象text
     */
    public void setText(int id, String text) {
        TextView view = itemView.findViewById(id);
        view.setText(text);
    }

    /**
     * @param id         根据Id获取TextView
     * @param charSequen 设置TextView对象text
     */
    public void setText(int id, Spanned charSequen) {
        TextView view = itemView.findViewById(id);
        view.setText(charSequen);
    }

    /**
     * @param id    根据Id获取TextView
     * @param text  设置TextView对象text
     * @param color 设置TextView对象text颜色
     */
    public void setText(int id, String text, int color) {
        TextView view = itemView.findViewById(id);
        view.setText(text);
        view.setTextColor(color);
    }

    /**
     * @param id  根据Id获取ImageView
     * @param res 设置ImageView对象Res
     */
    public void setImg(int id, int res) {
        ImageView view = itemView.findViewById(id);
        view.setImageResource(res);
    }

    /**
     * @param id       根据Id获取ImageView
     * @param drawable 设置ImageView对象Drawable
     */
    public void setImg(int id, Drawable drawable) {
        ImageView view = itemView.findViewById(id);
        view.setImageDrawable(drawable);
    }

    /**
     * @param id     根据Id获取ImageView
     * @param bitmap 设置ImageView对象Bitmap
     */
    public void setImg(int id, Bitmap bitmap) {
        ImageView view = itemView.findViewById(id);
        view.setImageBitmap(bitmap);
    }

    /**
     * @param id  根据Id获取ImageView
     * @param uri 设置ImageView对象uri
     */
    public void setImg(int id, Uri uri) {
        ImageView view = itemView.findViewById(id);
        view.setImageURI(uri);
    }

    /**
     * @param id     根据Id获取TextView
     * @param left   设置TextView对象left图标
     * @param top    设置TextView对象top图标
     * @param right  设置TextView对象right图标
     * @param bottom 设置TextView对象bottom图标
     */
    public void setCompoundDrawables(int id, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Each non-null drawable replaces all four compound slots, so only the last non-null one
        // in left, top, right, bottom order stays shown; passing left and top leaves only top.
        TextView textView = itemView.findViewById(id);
        if (left != null) {
            // setCompoundDrawables draws nothing unless bounds are set; bounds use the drawable's
            // minimum size.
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
     * @param id  根据Id获取ImageView
     * @param res 设置ImageView对象Res
     */
    public void loadImg(int id, int res) {
        // Same as setImg(int, int): the resource is set directly, not through ImgLoadUtil.
        ImageView view = itemView.findViewById(id);
        view.setImageResource(res);
    }

    /**
     * @param id       根据Id获取ImageView
     * @param imageUrl 根据ImageView加载URL图片
     */
    public void loadImg(int id, String imageUrl) {
        loadImg((ImageView) itemView.findViewById(id), imageUrl);
    }

    /**
     * @param imageView 根据ImageView加载URL图片
     * @param imageUrl  URL图片地址
     */
    public void loadImg(@NonNull ImageView imageView, String imageUrl) {
        ImgLoadUtil.load(imageView, imageUrl);
    }

    /**
     * @param imageView   根据ImageView加载URL图片
     * @param imgErroView 根据ImageView显示加载错误图片
     * @param imageUrl    URL图片地址
     */
    public void loadImg(@NonNull ImageView imageView, ImageView imgErroView, String imageUrl) {
        ImgLoadUtil.load(imageView, imgErroView, imageUrl);
    }


    /**
     * @param id     根据Id获取View
     * @param result 设置View点击事件
     */
    public void setOnclickListener(int id, View.OnClickListener result) {
        itemView.findViewById(id).setOnClickListener(result);
    }


    /**
     * @param result 设置View点击事件
     */
    public void setOnclickListener(View.OnClickListener result) {
        itemView.setOnClickListener(result);

    }

    /**
     * @param result 设置View长点击事件
     */
    public void setOnlongclickListener(View.OnLongClickListener result) {
        itemView.setOnLongClickListener(result);
    }

    /**
     * @param result 设置View触摸事件
     */
    public void setOnTouchListener(View.OnTouchListener result) {
        itemView.setOnTouchListener(result);
    }

    /**
     * @param id     根据Id获取View
     * @param result 设置View触摸事件
     */
    public void setOnTouchListener(int id, View.OnTouchListener result) {
        itemView.findViewById(id).setOnTouchListener(result);
    }

    /**
     * Both badge views are shown only for non-empty text and hidden (GONE) for null or "", so a
     * recycled row never keeps an old badge.
     */
    public void setTouxian(String touxian, String v1) {
        TextView v_touxian = itemView.findViewById(R.id.user_touxian);
        TextView v_touxian1 = itemView.findViewById(R.id.user_touxian2);
        boolean isEmpt = TextUtils.isEmpty(touxian);
        if (!isEmpt) {
            v_touxian.setVisibility(View.VISIBLE);
            v_touxian.setText(touxian);
        } else {
            v_touxian.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(v1)) {
            v_touxian1.setVisibility(View.VISIBLE);
            v_touxian1.setText(v1);
        } else {
            v_touxian1.setVisibility(View.GONE);
        }
    }

    public void setAlbum(List<String> imgurls) {
        RecyclerView recyclerView = itemView.findViewById(R.id.comment_photo);
        // First bind on this holder builds the grid once; later binds reuse the adapter so
        // decorations are not added again on every rebind.
        if (recyclerView.getAdapter() == null) {
            // Three columns; scrolling is disabled both ways so the grid does not take scroll
            // gestures from the outer list.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            recyclerView.addItemDecoration(new GridX(itemView.getContext(), 6, 3));
            AlbumAdapter albumAdapter = new AlbumAdapter(itemView.getContext());
            recyclerView.setAdapter(albumAdapter);
            albumAdapter.initData(imgurls);
        } else {
            // Assumes the only adapter ever set on comment_photo is the AlbumAdapter created
            // above.
            AlbumAdapter albumAdapter = (AlbumAdapter) recyclerView.getAdapter();
            albumAdapter.initData(imgurls);
        }
    }

}
