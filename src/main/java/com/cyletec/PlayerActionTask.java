/*
 * Runnable that performs one action on its PlayerController, picked by mode. Modes 0 to 4 and 6
 * forward show, hide, pause, stop, resume and release to the controller's windowState. Mode 5
 * restarts the window-state notifier, and any other mode pushes the current volume to the player.
 * Each window action does nothing when windowState is null.
 */
package com.cyletec;

import android.os.Handler;

import java.io.IOException;

public final class PlayerActionTask implements Runnable {

    /**
     * Selects the branch of run; values outside 0 to 6 fall through to the volume update.
     */
    public final int mode;
    public final PlayerController owner;

    public PlayerActionTask(PlayerController playerController, int i) {
        this.mode = i;
        this.owner = playerController;
    }

    @Override
    public final void run() {
        float f;
        int i = this.mode;
        PlayerController playerController = this.owner;
        switch (i) {
            case 0:
                WindowStateHost windowStateHost = playerController.windowState;
                if (windowStateHost != null) {
                    windowStateHost.show();
                    return;
                }
                return;
            case 1:
                WindowStateHost windowStateHost2 = playerController.windowState;
                if (windowStateHost2 != null) {
                    windowStateHost2.hide();
                    return;
                }
                return;
            case 2:
                WindowStateHost windowStateHost3 = playerController.windowState;
                if (windowStateHost3 != null) {
                    windowStateHost3.pause();
                    return;
                }
                return;
            case 3:
                WindowStateHost windowStateHost4 = playerController.windowState;
                if (windowStateHost4 != null) {
                    windowStateHost4.stop();
                    return;
                }
                return;
            case 4:
                WindowStateHost windowStateHost5 = playerController.windowState;
                if (windowStateHost5 != null) {
                    windowStateHost5.resume();
                    return;
                }
                return;
            case 5:
                WindowStateHost windowStateHost6 = playerController.windowState;
                if (windowStateHost6 != null) {
                    WindowStateNotifier windowStateNotifier = windowStateHost6.notifier;
                    // Clears the notifier flag, drops any pending post of the notifier from the
                    // shared handler and re-posts it 250 ms later, so repeated calls push the
                    // delay back instead of stacking. A NotifierRunnable is also posted to run at
                    // once.
                    windowStateNotifier.state = false;
                    Handler handler = ErrorSink.handler;
                    handler.removeCallbacks(windowStateNotifier);
                    handler.postDelayed(windowStateNotifier, 250);
                    handler.post(new NotifierRunnable(windowStateHost6, 0));
                    return;
                }
                return;
            case 6:
                WindowStateHost windowStateHost7 = playerController.windowState;
                if (windowStateHost7 != null) {
                    windowStateHost7.release();
                    return;
                }
                return;
            default:
                // Applies the current volume; muted while audio focus is missing or lost.
                AudioFocusHelper audioFocusHelper = playerController.audioFocusHelper;
                // Either flag forces zero. hasFocus true, wasFocusLost false and volume 0.4 give
                // 0.4, but hasFocus false with the same volume gives 0.0.
                boolean z = audioFocusHelper.wasFocusLost;
                if (z) {
                    f = 0.0f;
                } else {
                    f = audioFocusHelper.volume;
                }
                if (!audioFocusHelper.hasFocus) {
                    f = 0.0f;
                }
                ExoPlayerWrapper exoPlayerWrapper = playerController.player;
                if (exoPlayerWrapper != null) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        hwf exoPlayer = exoPlayerWrapper.exoPlayer;
                        if (exoPlayer != null) {
                            // controls.prepare() runs before setVolume. A wrapper without an
                            // ExoPlayer instance is skipped silently, unlike a missing wrapper,
                            // which logs a warning.
                            exoPlayer.controls.prepare();
                            exoPlayer.player.setVolume(f);
                            return;
                        }
                        return;
                    } catch (IOException unused) {
                        return;
                    }
                } else {
                    AdLogger.warn("Trying to set volume before player is initialized.");
                    return;
                }
        }
    }
}
