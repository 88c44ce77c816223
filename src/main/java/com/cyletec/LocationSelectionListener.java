package com.cyletec;

/**
 * Receives a tap on the current-location row of the place lists (LocationViewHolder).
 */
public interface LocationSelectionListener {
    void selectLocation();
}
