/*
 * Single-method callback interface that takes one boolean, named visibility, per call.
 */
package com.cyletec;

public interface OnStateChangedListener {

    void onStateChanged(boolean visibility);

}
