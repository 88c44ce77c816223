/*
 * Base callback in which onNotify is the only hook subclasses must implement; every other hook
 * does nothing.
 */
package com.cyletec;

import android.net.Uri;
import android.os.Bundle;

/** Callback whose hooks do nothing unless overridden. */
public abstract class MediaSessionCallbackBase {
    public void onCommand(String event, Bundle extras) {}

    public abstract void onNotify(int what, Bundle extras);

    /**
     * The default result is null for any command.
     */
    public Bundle onCommandResult(String command, Bundle extras) {
        return null;
    }

    public void onExtrasChanged(Bundle extras) {}

    public void onEvent(String event, Bundle extras) {}

    public void onMediaChanged(int medias, Uri uri, boolean cb, Bundle extras) {}

    public void onCommandCompleted(int cmd, int retCode, Bundle retInfo) {}
}
