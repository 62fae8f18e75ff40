/*
 * Binds a game to a gallery card that plays the game's clip muted and looping inside
 * rounded-corner clipping. bind fills in the texts and images. On a reused holder it first calls
 * stop, so the old clip's position is saved under the old key. start builds a TextureVideoView
 * when needed, plays a short flash and resumes from the position VideoCache holds for cacheKey,
 * while stop saves that position and throws the view away. Playback errors reset the player and
 * retry one second later on the main thread, and both taps hand the game to the switch listener.
 */
package com.vallavan.lib.minigame.view.holder.v2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavan.lib.minigame.IGameSwitchListener;
import com.vallavan.lib.minigame.bean.GameCenterData_Game;
import com.vallavan.lib.minigame.cache.VideoCache;
import com.vallavan.lib.minigame.view.holder.CommonViewHolder;
import com.vallavan.lib.minigame.view.video.TextureVideoView;
import com.vallavan.lib.minigame.view.video.VideoPlayer;
import com.vallavan.lib.minigame.view.video.VideoScrollPlayer;
import com.galrenex.leto.game.base.utils.DensityUtil;
import com.galrenex.leto.game.base.utils.GlideUtil;
import com.galrenex.leto.game.base.utils.MResource;
import com.galrenex.leto.game.base.utils.MainHandler;

/**
 * getId, start and stop are the VideoPlayer side of this holder; getId answers with cacheKey, so
 * it is null until the first bind.
 */
public class GameGalleryVideoHolder extends CommonViewHolder<GameCenterData_Game>
        implements VideoPlayer {

    public FrameLayout playerContainer;
    public ImageView iconView;
    public ImageView picView;
    public TextView descView;
    public TextView starView;
    public TextView nameView;
    public TextView categoryView;
    public View coverView;
    public Button playButton;
    public View flashCover;

    public static GameGalleryVideoHolder create(Context context, ViewGroup parent, IGameSwitchListener switchListener) {
        View itemView = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "R.layout.leto_list_item_gallery_v2_video"), parent, false);
        return new GameGalleryVideoHolder(itemView, switchListener);
    }

    public GameCenterData_Game game;
    /**
     * Key under which the resume position is saved and read; it stays empty until the first bind,
     * which is how bind tells a fresh holder from a reused one.
     */
    public String cacheKey;

    public GameGalleryVideoHolder(View itemView, IGameSwitchListener switchListener) {
        super(itemView, switchListener);
        Context context = itemView.getContext();

        // 获取布局中的组件
        coverView = itemView.findViewById(MResource.getIdByName(context, "R.id.bg_cover"));
        nameView = itemView.findViewById(MResource.getIdByName(context, "R.id.name"));
        iconView = itemView.findViewById(MResource.getIdByName(context, "R.id.icon"));
        picView = itemView.findViewById(MResource.getIdByName(context, "R.id.pic"));
        starView = itemView.findViewById(MResource.getIdByName(context, "R.id.star"));
        categoryView = itemView.findViewById(MResource.getIdByName(context, "R.id.category"));
        flashCover = itemView.findViewById(MResource.getIdByName(context, "R.id.flash_cover"));
        descView = itemView.findViewById(MResource.getIdByName(context, "R.id.desc"));
        playButton = itemView.findViewById(MResource.getIdByName(context, "R.id.play"));
        playerContainer = itemView.findViewById(MResource.getIdByName(context, "R.id.player_container"));

        // 设置圆角外形
        coverView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is 20 dp turned into pixels, and the rectangle is built from the
                // view's size at the time the outline is requested.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtil.dip2px(itemView.getContext(), 20.0f));
            }
        });
        coverView.setClipToOutline(true);

        // 设置视频播放器的圆角
        playerContainer.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtil.dip2px(itemView.getContext(), 20.0f));
            }
        });
        // Clipping keeps the video surface inside the same 20 dp corners as the cover.
        playerContainer.setClipToOutline(true);

        // 设置闪光层的圆角
        flashCover.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtil.dip2px(itemView.getContext(), 20.0f));
            }
        });
        // The flash overlay gets the same corners, so the flash never shows square edges over the
        // rounded card.
        flashCover.setClipToOutline(true);

        // 设置点击事件
        itemView.setOnClickListener(this::onItemClick);
        // The whole card and the play button lead to the same jump, with the same game and
        // extendInfo.
        playButton.setOnClickListener(this::onPlayClick);
    }

    private void onItemClick(View view) {
        if (switchListener != null) {
            switchListener.onJump(game, extendInfo);
        }
    }

    private void onPlayClick(View view) {
        if (switchListener != null) {
            switchListener.onJump(game, extendInfo);
        }
    }

    @Override
    public void bind(GameCenterData_Game data, int index) {
        // 停止当前播放
        if (!TextUtils.isEmpty(this.cacheKey)) {
            // This must run before cacheKey is reassigned. stop saves under the current key, so
            // calling it later would file the old clip's position under the new game.
            stop();
        }

        // 设置基本信息
        game = data;
        // Example: a game with id 42 gets the key gallery_42, so each game keeps its own resume
        // position.
        cacheKey = String.format("gallery_%d", game.getId());
        nameView.setText(game.getName());
        descView.setText(game.getPublicity());
        // Rating shown with one decimal, e.g. 4.56 becomes 4.6.
        starView.setText(String.format("%.01f", game.getStar_cnt()));
        categoryView.setText(game.getMarker());

        // 预加载视频缓存
        Context context = itemView.getContext();
        if (!TextUtils.isEmpty(game.getVideoUrl())) {
            // The returned file is discarded here; the call is made only for its own effect, and
            // start asks for the same file again.
            VideoCache.getCacheFile(context, game.getVideoUrl());
        }

        // 加载图片
        GlideUtil.loadRoundedCorner(context, data.getPic(), picView, 20);
        GlideUtil.loadRoundedCorner(context, data.getIcon(), iconView, 9);
    }

    @Override
    public String getId() {
        return cacheKey;
    }

    @Override
    public void stop() {
        // Nothing to do if start never built a view or stop already ran.
        if (videoView == null) {
            return;
        }
        // 停止播放并保存位置
        if (videoView.isPlaying()) {
            // The position is read after pause, so the saved value is where playback halted. A
            // view that is not playing is removed without saving.
            videoView.pause();
            VideoCache.savePosition(cacheKey, videoView.getCurrentPosition());
            videoView.stopPlayback();
        }
        // Removing and nulling the view makes the next start build a fresh one, and makes a
        // pending retryPlay skip.
        playerContainer.removeView(videoView);
        videoView = null;
    }

    public TextureVideoView videoView;

    @Override
    public void start() {
        // 如果视频正在播放,直接返回
        if (videoView != null && videoView.isPlaying()) {
            return;
        }

        // 如果没有视频URL,直接返回
        if (TextUtils.isEmpty(game.getVideoUrl())) {
            return;
        }

        // 播放闪光动画
        Context context = itemView.getContext();
        // The flash runs on every start that gets past the checks, including when an existing
        // paused view is reused.
        playFlashAnimation(null);

        // 创建视频播放器
        if (videoView == null) {
            videoView = VideoScrollPlayer.createVideoView(context);
            videoView.setOnPreparedListener(mp -> onPrepared(mp));
            videoView.setOnErrorListener((mp, what, extra) -> onError(context, mp, what, extra));
            videoView.setOnCompletionListener(mp -> savePosition(mp));
            // The view stays invisible until onPrepared sets alpha to 1, so the surface is not
            // seen before the player is ready.
            videoView.setAlpha(0f);
            playerContainer.addView(videoView);
        }

        try {
            // 加载并播放视频
            videoView.setVideoPath(VideoCache.getCacheFile(context, game.getVideoUrl()).getAbsolutePath());
            // Seeking before start makes playback continue where stop or completion last saved it
            // for this game's key.
            int seekTime = VideoCache.getSavedPosition(cacheKey);
            videoView.seekTo(seekTime);
            videoView.start();
        } catch (Exception e) {
            // Any failure while loading tears the view down again through stop.
            stop();
        }
    }

    private void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setVolume(0f, 0f);  // 静音播放
        mediaPlayer.setLooping(true);  // 循环播放
        // The view only becomes visible once the player reports it is prepared.
        if (videoView != null) {
            videoView.setAlpha(1f);
        }
    }

    private boolean onError(Context context, MediaPlayer mediaPlayer, int what, int extra) {
        // 播放出错时重试
        int seekTime = Math.max(mediaPlayer.getCurrentPosition(), VideoCache.getSavedPosition(cacheKey));
        try {
            mediaPlayer.reset();
            // The retry is delayed 1000 ms and posted to the main thread, where the view may be
            // touched.
            MainHandler.runOnUIThread(() -> retryPlay(context, seekTime), 1000);
        } catch (Throwable e) {
        }
        // Returning true reports the error as handled under the MediaPlayer error-listener
        // contract.
        return true;
    }

    private void retryPlay(Context context, int time) {
        try {
            // These checks cover the holder having been stopped or rebound during the delay. The
            // path is rebuilt from the current game, so a rebound holder retries the new game's
            // clip.
            if (videoView != null && game != null && !TextUtils.isEmpty(game.getVideoUrl())) {
                videoView.setVideoPath(VideoCache.getCacheFile(context, game.getVideoUrl()).getAbsolutePath());
                videoView.seekTo(time);
                videoView.start();
            }
        } catch (Exception ignore) {
        }
    }

    private void savePosition(MediaPlayer mediaPlayer) {
        if (videoView != null) {
            // Saving on completion lets the next start resume from here rather than from an older
            // save.
            VideoCache.savePosition(cacheKey, videoView.getCurrentPosition());
        }
    }

    /**
     * 闪光动画
     */
    public final void playFlashAnimation(Runnable onEnd) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Alpha rises from 0 to 0.5 in 150 ms, then falls back to 0 in 150 ms, played in sequence.
        // The flash lasts 300 ms and leaves the overlay fully transparent.
        ObjectAnimator animatorIn = ObjectAnimator.ofFloat(flashCover, "alpha", 0f, 0.5f);
        animatorIn.setDuration(150);
        ObjectAnimator animatorOut = ObjectAnimator.ofFloat(flashCover, "alpha", 0.5f, 0f);
        animatorOut.setDuration(150);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onEnd may be null; start passes null.
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
        animatorSet.playSequentially(animatorIn, animatorOut);
        animatorSet.start();
    }
}
