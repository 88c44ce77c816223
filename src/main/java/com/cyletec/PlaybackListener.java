/*
 * Callbacks through which a player reports completion, failures, I/O errors, position updates,
 * video size and state changes.
 */
package com.cyletec;

import java.io.IOException;

public interface PlaybackListener {
    void onCompleted();

    void onFailure(Exception exc, String str);

    void onIoError(IOException iOException);

    void onPositionUpdate(long j, boolean z);

    void onSizeChanged(int i, int i2);

    void onStateChanged(int i);
}
