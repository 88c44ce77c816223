/*
 * Contract that turns a content Uri, read through a Context, into a MarkerInterface8 result.
 */
package com.cyletec;

import android.content.Context;
import android.net.Uri;

public interface ContentUriResolver {
    MarkerInterface8 resolve(Context context, Uri uri);
}
