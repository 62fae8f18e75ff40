/*
 * Contract for a video with a stable id, started and stopped by VideoScrollPlayer.
 */
package com.vallavan.lib.minigame.view.video;

public interface VideoPlayer {
    String getId();

    void start();

    void stop();
}
