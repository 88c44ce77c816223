/*
 * Wraps a MediaBrowserServiceCompat as a RegistryHandle, adding no members of its own.
 */
package com.cyletec;

import androidx.media.MediaBrowserServiceCompat;

public final class MediaBrowserServiceSession extends RegistryHandle {
    public MediaBrowserServiceSession(MediaBrowserServiceCompat compat) {
        super(compat);
    }
}
