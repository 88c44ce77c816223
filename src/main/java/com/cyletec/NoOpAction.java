/*
 * Runnable that does nothing; its toString reports EmptyAction.
 */
package com.cyletec;

public final class NoOpAction implements Runnable2 {
    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return "EmptyAction";
    }
}
