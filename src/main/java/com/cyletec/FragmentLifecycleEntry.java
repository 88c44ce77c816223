/*
 * Mutable record tying a fragment to a container int, an expanded flag, four animation ints and
 * two b85 states.
 */
package com.cyletec;

public final class FragmentLifecycleEntry {
    public int containerId;
    public androidx.fragment.app.Fragment fragment;
    public boolean expanded;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public b85 currentState;
    public b85 maxState;

    /**
     * Sets expanded true and both states to RESUMED; i2 is not stored.
     */
    public FragmentLifecycleEntry(int i, androidx.fragment.app.Fragment fragment, int i2) {
        this.containerId = i;
        this.fragment = fragment;
        this.expanded = true;
        this.maxState = this.currentState = b85.RESUMED;
    }

    /**
     * Like the three-argument form, but expanded stays false.
     */
    public FragmentLifecycleEntry(androidx.fragment.app.Fragment fragment, int i) {
        this.containerId = i;
        this.fragment = fragment;
        this.expanded = false;
        this.maxState = this.currentState = b85.RESUMED;
    }

    public FragmentLifecycleEntry() {
    }
}
