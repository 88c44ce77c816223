/*
 * Receives support action mode start and finish events, and may create the mode for a callback.
 */
package com.cyletec;

public interface ActionModeCallback3 {
    void onSupportActionModeFinished(ActionModeBase actionModeBase);

    void onSupportActionModeStarted(ActionModeBase actionModeBase);

    ActionModeBase onWindowStartingSupportActionMode(ActionModeCallback actionModeCallback);
}
