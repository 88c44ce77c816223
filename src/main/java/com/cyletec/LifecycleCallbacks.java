/*
 * Declares three lifecycle hooks, dispose, pause and resume, with no default behavior.
 */
package com.cyletec;

public interface LifecycleCallbacks {
    void dispose();

    void pause();

    void resume();
}
