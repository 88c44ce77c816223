/*
 * Callbacks for an action mode's lifecycle: creating and preparing its menu, handling a clicked
 * item, and tearing it down.
 */
package com.cyletec;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {

    boolean onCreateActionMode(ActionModeBase mode, Menu menu);
    boolean onPrepareActionMode(ActionModeBase mode, Menu menu);
    boolean onActionItemClicked(ActionModeBase mode, MenuItem item);
    void onDestroyActionMode(ActionModeBase mode);
}
