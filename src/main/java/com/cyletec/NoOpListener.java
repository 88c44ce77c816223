/*
 * StateListener that ignores every event it receives.
 */
package com.cyletec;

public final class NoOpListener implements StateListener {
    @Override
    public final void onEvent(StateEvent event) {
    }
}
