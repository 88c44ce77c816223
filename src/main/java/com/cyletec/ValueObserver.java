package com.cyletec;

/**
 * A simple callback that receives changed values.
 */
public interface ValueObserver {
    /**
     * Called when the data is changed.
     * @param value  The new data
     */
    void onChanged(Object value);
}
