/*
 * Wraps a Runnable as a DelayedTask with the given delay. run() hands off to the wrapped action,
 * and toString() appends the action's text to the task's text.
 */
package com.cyletec;

public final class DelayedRunnable extends DelayedTask {

    public final Runnable action;

    public DelayedRunnable(Runnable runnable, long delayMillis) {
        super(delayMillis);
        this.action = runnable;
    }

    @Override
    public final void run() {
        this.action.run();
    }

    @Override
    public final String toString() {
        String taskString = super.toString();
        // The action's own toString() is appended directly, with no separator.
        return taskString + this.action;
    }

}
