/*
 * Callback that receives an Exception through onError2.
 */
package com.cyletec;

public interface ErrorCallback2 {
    void onError2(Exception error);
}
