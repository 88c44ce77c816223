/*
 * Drives a SessionStatusObserver from lifecycle and state callbacks. A non-blank identifier on
 * value change starts a session when it is enabled and not already active. Detaching launches a
 * controller task while a session is active, and destroy or close ends the session once. The
 * active and enabled AtomicBooleans belong to the observer and are shared with it. Compare-style
 * getAndSet calls ensure each start or end launches at most one task.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionEventListener2 implements StateListener, ActivityCallbacks {
    /**
     * Becomes true on the first notifyOnce call and never resets, so later destroy or close
     * callbacks do nothing.
     */
    public final AtomicBoolean sentOnce;
    public final SessionStatusObserver host;
    public final AdSettings channel;

    public SessionEventListener2(SessionStatusObserver host, AdSettings channel) {
        this.sentOnce = new AtomicBoolean(false);
        this.host = host;
        this.channel = channel;
    }

    // Runs at most once per listener: ends the active session, if any.
    public final void notifyOnce() {
        if (!sentOnce.getAndSet(true)) {
            SessionStatusObserver observer = host;
            // Clearing active here means the end task is launched only if a session was active,
            // and it lets a later onValueChanged start a new one.
            if (observer.active.getAndSet(false)) {
                SessionController controller = observer.controller;
                ControllerBlock block = new ControllerBlock(controller, null, 2);
                TaskLauncher.launch(controller.scope, controller.context, block);
            }
        }
    }

    @Override
    public final void onPaused() {

    }

    @Override
    public final void onShown() {

    }

    @Override
    public final void onDestroyed() {
        notifyOnce();
    }

    @Override
    public final void onRestarted() {

    }

    @Override
    public final void onStarted() {

    }

    @Override
    public final void onValueChanged() {
        String identifier = channel.identifier;
        boolean blank = FocusUtils.isBlank(identifier);
        SessionStatusObserver observer = host;
        if (blank) {
            return;
        }
        // Both conditions must hold. Setting active to true before launching stops a second value
        // change from launching a duplicate start task.
        if (observer.enabled.get() && !observer.active.getAndSet(true)) {
            SessionController controller = observer.controller;
            SuspendBlock block = new SuspendBlock(controller, identifier, null, 18);
            TaskLauncher.launch(controller.scope, controller.context, block);
        }
    }

    @Override
    public final void onResumed() {

    }

    @Override
    public final void onAttached() {

    }

    @Override
    public final void onDetach() {
        SessionStatusObserver observer = host;
        // Only reads active and leaves it set, so repeated detaches can each launch a task.
        if (observer.active.get()) {
            SessionController controller = observer.controller;
            ControllerBlock block = new ControllerBlock(controller, null, 1);
            TaskLauncher.launch(controller.scope, controller.context, block);
        }
    }

    @Override
    public final void onClosed(int code) {
        notifyOnce();
    }

    @Override
    public final void onStopped() {

    }

    @Override
    public final void onCreated() {

    }
}
