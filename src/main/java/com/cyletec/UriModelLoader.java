/*
 * Adapts Uri models to a URL-based Strategy. handles accepts only the http and https schemes.
 * buildLoadData wraps the Uri string in a UrlModel and delegates with the same size and options.
 */
package com.cyletec;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unused")
public final class UriModelLoader implements Strategy {

    public final Strategy urlLoader;

    public UriModelLoader(Strategy urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        // Matching is case-sensitive, and a Uri without a scheme yields null, which the set never
        // contains.
        return supportedSchemes.contains(uri.getScheme());
    }

    @Override
    public final LoadResult buildLoadData(Object model, int width, int height, LoadOptions options) {
        Uri uri = (Uri) model;
        UrlModel url = new UrlModel(uri.toString());
        // Width, height and options pass through unchanged, so the URL loader sees the original
        // request.
        return this.urlLoader.buildLoadData(url, width, height, options);
    }

    public static final Set supportedSchemes =
            Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
}
