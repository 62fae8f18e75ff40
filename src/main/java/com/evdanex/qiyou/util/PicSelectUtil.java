/*
 * Starts image and video selection either through the system pick intent or through
 * PictureSelector, whose thumbnails and previews are loaded with Glide via one shared engine.
 * Results return to the activity's onActivityResult under the request codes. The same code 0 can
 * therefore carry either a system uri or a selector result, and the caller must tell which one it
 * started.
 */
package com.evdanex.qiyou.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Opens the pickers. Request codes: 0 one image (system picker or selector, compressed), 1 one
 * video (system picker), PictureConfig.CHOOSE_REQUEST several images or a cropped head image.
 */
public class PicSelectUtil {

    /**
     * Stateless, so a single instance serves every selector.
     */
    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // Long images load into the plain imageView the same way as in the first overload.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers and grid cells are center-cropped to fill the view; the full previews
            // above keep Glide's default scaling.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    };

    /**
     * System image picker; the result's data is the image uri.
     */
    public static void openPic(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 0);
    }

    /**
     * System video picker; the result's data is the video uri.
     */
    public static void openVideo(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        activity.startActivityForResult(intent, 1);
    }

    /**
     * One compressed image for a comment or post body.
     */
    public static void selectPicComment(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GLIDE_ENGINE)
                .selectionMode(PictureConfig.SINGLE)
                .isCompress(true)
                .forResult(0);
    }

    /**
     * Up to max compressed images.
     */
    public static void selectPic(Activity activity, int max) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GLIDE_ENGINE)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(max)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * One compressed image, square-cropped when crop is set (head image).
     */
    public static void selectPic(Activity activity, boolean crop) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GLIDE_ENGINE)
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(crop)
                .withAspectRatio(1, 1)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
