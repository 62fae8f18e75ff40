/*
 * Keeps one current VideoPlayer and switches it after the RecyclerView settles. Each scroll state
 * change cancels the pending autoPlayTask. On idle, the task is rescheduled 500 ms later on the UI
 * thread, so only the last idle in a burst of scrolls starts a video. The task asks the provider
 * for the video to play, and switchVideo compares ids to decide whether to restart it or swap it.
 */
package com.vallavan.lib.minigame.view.video;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.leto.game.base.utils.MainHandler;

/**
 * RecyclerView停止滚动后自动播放当前应该播放的视频
 */
public class VideoScrollPlayer {
    public VideoPlayer currentVideo;
    public VideoProvider provider;

    public VideoScrollPlayer(RecyclerView recyclerView, VideoProvider provider) {
        this.provider = provider;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Cancelling on any non-idle state keeps a video from starting while the list is
                // moving.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    MainHandler.removeUITask(autoPlayTask);
                } else {
                    // Removing before posting keeps at most one pending task.
                    MainHandler.removeUITask(autoPlayTask);
                    MainHandler.runOnUIThread(autoPlayTask, 500);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    public void stopCurrentVideo() {
        if (null != currentVideo) {
            currentVideo.stop();
        }
    }

    public void switchVideo() {
        VideoPlayer nextVideo = provider.getPlayableVideo();

        // When the ids match, the same player is started again without being stopped first.
        if (null != currentVideo && null != nextVideo && currentVideo.getId().equals(nextVideo.getId())) {
            currentVideo.start();
            return;
        }

        if (null != currentVideo) {
            currentVideo.stop();
        }
        // A null next video leaves no current video once the previous one has stopped.
        currentVideo = nextVideo;
        if (currentVideo != null) {
            currentVideo.start();
        }
    }

    /**
     * An instance field initializer runs before the constructor body, so the scroll listener
     * always sees this task set.
     */
    public Runnable autoPlayTask = () -> {
        playVisibleVideo();
    };

    private void playVisibleVideo() {
        switchVideo();
    }

    public static TextureVideoView createVideoView(Context context) {
        TextureVideoView textureVideoView = new TextureVideoView(context);
        // -1 is MATCH_PARENT, so the view fills its parent in both directions.
        textureVideoView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return textureVideoView;
    }
}
