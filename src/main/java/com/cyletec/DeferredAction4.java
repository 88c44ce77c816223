/*
 * Runnable that applies one of five steps to a WindowStateController's host, chosen by the action
 * code fixed at construction. Every branch returns without doing anything when the controller
 * currently has no host.
 */
package com.cyletec;

import android.os.Handler;

public final class DeferredAction4 implements Runnable {
    public final WindowStateController owner;

    /**
     * 0 refreshes the host. 1 reschedules its notifier. 2 pauses and then resets. 3 prepares once
     * and then starts. Any other value only pauses.
     */
    public final int action;

    public DeferredAction4(WindowStateController controller, int i) {
        this.action = i;
        this.owner = controller;
    }

    @Override
    public final void run() {
        int perform = this.action;
        WindowStateController controller = this.owner;
        switch (perform) {
            case 0:
                WindowStateHost host = controller.host;
                if (host != null) {
                    host.refresh();
                    return;
                }
                return;
            case 1:
                WindowStateHost notifyingHost = controller.host;
                if (notifyingHost != null) {
                    // Clears the notifier's state, removes any pending run of it, and posts it
                    // again 250 ms later on the main handler. Repeated runs therefore push the
                    // notifier back instead of queuing extra copies. A HostCallback is also posted
                    // without delay.
                    WindowStateNotifier notifier = notifyingHost.notifier;
                    notifier.state = false;
                    Handler handler = ErrorSink.mainHandler;
                    handler.removeCallbacks(notifier);
                    handler.postDelayed(notifier, 250);
                    handler.post(new HostCallback(notifyingHost, 0));
                    return;
                }
                return;
            case 2:
                WindowStateHost pausingHost = controller.host;
                if (pausingHost != null) {
                    pausingHost.pause();
                    controller.host.reset();
                    return;
                }
                return;
            case 3:
                WindowStateHost startingHost = controller.host;
                if (startingHost == null) {
                    return;
                }
                // The prepared flag makes prepare a one-time step per controller. Every later run
                // of action 3 only calls start.
                if (!controller.prepared) {
                    startingHost.prepare();
                    controller.prepared = true;
                }
                controller.host.start();
                return;
            default:
                WindowStateHost pausedHost = controller.host;
                if (pausedHost != null) {
                    pausedHost.pause();
                    return;
                }
                return;
        }
    }
}
