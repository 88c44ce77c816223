/*
 * Runnable whose mode selects its job. Mode 0 sends a windowVisibilityChanged event and mode 1 a
 * windowFocusChanged event, each carrying mHasWindowFocus as the text "true" or "false". Mode 2,
 * set by the one-argument constructor, is a polling loop on ErrorSink.handler that starts with the
 * flag false.
 */
package com.cyletec;

import android.os.Handler;

public final class WindowStateNotifier implements Runnable {
    public final WindowStateHost mWindowsService;
    public boolean mHasWindowFocus;
    public final int mode;

    public WindowStateNotifier(WindowStateHost windowsService, boolean hasWindowFocus, int i) {
        this.mode = i;
        this.mHasWindowFocus = hasWindowFocus;
        this.mWindowsService = windowsService;
    }

    public WindowStateNotifier(WindowStateHost windowsService) {
        this.mode = 2;
        this.mHasWindowFocus = false;
        this.mWindowsService = windowsService;
    }

    /**
     * Stops the mode 2 loop at its next run, and calls refresh once right away.
     */
    public void markVisible() {
        this.mHasWindowFocus = true;
        this.mWindowsService.refresh();
    }

    @Override
    public final void run() {
        int i = this.mode;
        WindowStateHost windowStateHost = this.mWindowsService;
        switch (i) {
            case 0:
                windowStateHost.sendEvent("windowVisibilityChanged", "isVisible", String.valueOf(this.mHasWindowFocus));
                return;
            case 1:
                windowStateHost.sendEvent("windowFocusChanged", "hasWindowFocus", String.valueOf(this.mHasWindowFocus));
                return;
            default:
                // Keeps refreshing every 250 ms until markVisible() sets the flag.
                if (!this.mHasWindowFocus) {
                    windowStateHost.refresh();
                    Handler handler = ErrorSink.handler;
                    // Removing pending posts of this runnable first keeps at most one copy queued
                    // on the handler.
                    handler.removeCallbacks(this);
                    handler.postDelayed(this, 250L);
                }
                return;
        }
    }
}
