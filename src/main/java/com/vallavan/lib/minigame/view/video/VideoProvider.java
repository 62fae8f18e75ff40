/*
 * A null return makes VideoScrollPlayer stop playback and clear its current video.
 */
package com.vallavan.lib.minigame.view.video;

/**
 * 在需要播放视频的地方实现该接口，返回当前滑动状态中应该播放的VideoPlayer
 */
public interface VideoProvider {
    VideoPlayer getPlayableVideo();
}
