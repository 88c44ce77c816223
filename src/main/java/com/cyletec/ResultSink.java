/*
 * Android IInterface with one call that delivers a result as two strings.
 */
package com.cyletec;

import android.os.IInterface;

public interface ResultSink extends IInterface {
    void sendResult(String first, String second);
}
