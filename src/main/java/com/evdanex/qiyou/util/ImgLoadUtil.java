/*
 * Loads images into ImageViews with Glide: rounded previews and crops, video thumbnails taken from
 * a comma-separated field or from a video frame, and a loader that picks one of two views by the
 * picture's shape. Most requests use the application context, so they follow the application's
 * lifecycle rather than a screen's.
 */
package com.evdanex.qiyou.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pass.util.UIUtil;
import com.evdanex.qiyou.R;

public class ImgLoadUtil {

  //预览图片，完整显示原图
  public static <T extends ImageView> void previewBig(T imageView, String url) {
    RequestOptions requestOptions = new RequestOptions();
    // FitCenter keeps the whole image visible before the 8 dp corners are rounded, so the corners
    // follow the scaled image, not the view.
    requestOptions.transforms(new FitCenter(), new RoundedCorners(UIUtil.dp2px(AppConfig.getApplication(), 8)));
    Glide.with(AppConfig.getApplication()).load(url).apply(requestOptions).into(imageView);
  }

  public static <T extends ImageView> void load(T imageView, String url) {
    RequestOptions requestOptions = new RequestOptions();
    // CenterCrop fills the view and trims the overflow first, so the 8 dp rounding lands on the
    // view's visible corners.
    requestOptions.transforms(new CenterCrop(), new RoundedCorners(UIUtil.dp2px(AppConfig.getApplication(), 8)));
    Glide.with(AppConfig.getApplication()).load(url).apply(requestOptions).into(imageView);
  }

  public static <T extends ImageView> void loadVideoPic(T imageView, String video_pic) {
    // video_pic must be non-null, because contains runs before the emptiness check; with a comma,
    // only the second part loads, so "a.jpg,b.jpg" loads b.jpg.
    if(video_pic.contains(",")){
      Glide.with(AppConfig.getApplication()).load(video_pic.split(",")[1]).into(imageView);
    }else{
      if(TextUtils.isEmpty(video_pic)){
        imageView.setImageResource(R.mipmap.img_place_holder);
      }else{
        // A non-empty value without a comma shows plain black instead of an image.
        imageView.setImageDrawable(new ColorDrawable(Color.BLACK));
      }
    }
  }

  public static <T extends ImageView> void loadVideoPicFrame(T imageView, String video_pic) {
    if(video_pic.contains(",")){
      Glide.with(AppConfig.getApplication()).load(video_pic.split(",")[1]).into(imageView);
    }else{
      if(TextUtils.isEmpty(video_pic)){
        imageView.setImageResource(R.mipmap.img_place_holder);
      }else{
        // frame takes microseconds, so 3000000 picks the frame at the three-second mark of the
        // video, which is then center-cropped.
        Glide.with(AppConfig.getApplication())
                .load(video_pic)
                .apply(new RequestOptions().frame(3000000).centerCrop())
                .into(imageView);
      }
    }
  }



  //加载网络图片，并根据宽高来为 ImageView 设置显示的图片
  public static <T extends ImageView> void load(T landscapeImageView,final T portraitImageView,String url) {
    RequestOptions requestOptions = new RequestOptions()
            .error(R.mipmap.error);
    Glide.with(landscapeImageView).load(url)
            .apply(requestOptions)
            .into(new CustomTarget<Drawable>() {
              @Override
              public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Strictly wider drawables go to the landscape view, and square or taller ones go
                // to the portrait view; for example, 1920x1080 is landscape and 800x800 is
                // portrait. Each branch hides the other view.
                if(resource.getMinimumWidth() > resource.getMinimumHeight()){
                  landscapeImageView.setVisibility(View.VISIBLE);
                  portraitImageView.setVisibility(View.GONE);
                  landscapeImageView.setImageDrawable(resource);
                }else{
                  landscapeImageView.setVisibility(View.GONE);
                  portraitImageView.setVisibility(View.VISIBLE);
                  portraitImageView.setImageDrawable(resource);
                }
              }

              @Override
              public void onLoadCleared(Drawable placeholder) {}
            });
  }


}
