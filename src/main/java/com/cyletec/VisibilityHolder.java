package com.cyletec;

/**
 * Takes a visibility (View.VISIBLE, INVISIBLE or GONE).
 */
public interface VisibilityHolder {

    void setVisibility(int visibility);
}
