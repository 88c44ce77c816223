package com.cyletec;

/**
 * A simple callback that receives changed values: a LiveData observer (the card view's observers
 * are registered on the security view model's LiveData).
 */
public interface ValueObserver extends androidx.lifecycle.Observer<Object> {
    /**
     * Called when the data is changed.
     * @param value  The new data
     */
    @Override
    void onChanged(Object value);
}
