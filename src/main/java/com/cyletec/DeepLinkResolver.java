/*
 * Maps a Uri to a DataFetcher through resolve.
 */
package com.cyletec;

import android.net.Uri;

public interface DeepLinkResolver {

    DataFetcher resolve(Uri uri);

}
