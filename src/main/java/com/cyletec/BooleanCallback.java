/*
 * Single-method callback that receives the new boolean value.
 */
package com.cyletec;

public interface BooleanCallback {
   void onValueChanged(boolean newValue);
}
