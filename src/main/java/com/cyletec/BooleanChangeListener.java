/*
 * Callback interface that receives one boolean value per call.
 */
package com.cyletec;

public interface BooleanChangeListener {
    void onChanged(boolean value);
}
