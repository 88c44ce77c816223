/*
 * Callback that receives a single int index.
 */
package com.cyletec;

public interface IndexCallback {
    void onIndex(int index);
}
