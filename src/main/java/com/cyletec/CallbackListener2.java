/*
 * Releasable callback whose release and timeout both call run; by default it has the
 * unset-timestamp delay, is not cancelable and is not one-shot.
 */
package com.cyletec;

public interface CallbackListener2 extends Releasable {
    default long getDelay() {
        return TicketUtils.UNSET_TIMESTAMP;
    }

    default boolean isCancelable() {
        return false;
    }

    default boolean isOneShot() {
        return false;
    }

    void run();

    void schedule(PointerTracker2 editText, SnapPhase textInputSession, long time);

    @Override
    default void release() {
        run();
    }

    default void onTimeout() {
        run();
    }
}
