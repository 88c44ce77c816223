package com.cyletec;

/**
 * The touch timetable's onboarding row: whether the first search is done (stored in the
 * onboarding provider's "done" column), whether the swipe tutorial is still shown, and the flags
 * the screen sets while it runs.
 */
public final class ViewModelState {
    public boolean done;
    public boolean showSwipeTutorial;
    public boolean loading;
    public boolean active;
    public boolean dirty;

    /** Marks the first search as done; this is what the onboarding row stores. */
    public boolean getOpen() {
        return done;
    }

    public void setOpen(boolean open) {
        this.done = open;
    }
}
