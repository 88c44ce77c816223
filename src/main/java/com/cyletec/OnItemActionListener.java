package com.cyletec;

/**
 * Receives the action of a list row as an int; ItemActionListener implements it.
 */
public interface OnItemActionListener {
    void onItemAction(int i);
}
