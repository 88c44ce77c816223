/*
 * Bridges a WrappedText payload to the platform View content-receiving API. It unwraps the payload
 * to a ContentInfo, lets the view consume it, and wraps whatever content the view hands back; null
 * means the view consumed everything.
 */
package com.cyletec;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ViewContentReceiver {

    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static WrappedText receiveContent(View view, WrappedText payload) {
        ContentInfo payloadUnwrapped = payload.compat.toContentInfo();
        Objects.requireNonNull(payloadUnwrapped);
        ContentInfo platformWrappedResult = view.performReceiveContent(payloadUnwrapped);
        if (platformWrappedResult == null) {
            return null;
        }
        // If the view returns the very same ContentInfo, the caller's original wrapper is returned
        // instead of a new one.
        if (platformWrappedResult == payloadUnwrapped) {
            return payload;
        }
        return new WrappedText(new PlatformWrappedText(platformWrappedResult));
    }

}
