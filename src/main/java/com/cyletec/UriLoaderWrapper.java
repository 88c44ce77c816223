/*
 * Strategy adapter that turns a model into a form the wrapped fetcher accepts, then delegates
 * loading to it. In mode 0 a String path or URI string becomes a Uri, while any other mode wraps a
 * URL in UrlModel.
 */
package com.cyletec;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

public final class UriLoaderWrapper implements Strategy {

    public final int handlerRegistry;
    public final Strategy fetcher;

    public UriLoaderWrapper(Strategy fetcher, int handlerRegistry) {
        this.handlerRegistry = handlerRegistry;
        this.fetcher = fetcher;
    }

    @Override
    public boolean canHandle(Object model) {
        // Only casts the model, so a wrong model type throws ClassCastException; otherwise it
        // returns true, and the real checks happen in buildLoadData.
        switch (handlerRegistry) {
            case 0: {
                String string = (String) model;
                break;
            }
            default: {
                URL url = (URL) model;
                break;
            }
        }
        return true;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        Uri uri = null;
        switch (handlerRegistry) {
            case 0: {
                String string = (String) model;
                if (!TextUtils.isEmpty(string)) {
                    // A leading slash means an absolute path, so "/data/a.png" becomes a file Uri
                    // without parsing.
                    if (string.charAt(0) == '/') {
                        uri = Uri.fromFile(new File(string));
                    } else {
                        uri = Uri.parse(string);
                        // A string with no scheme, like "img/a.png", is treated as a relative file
                        // path instead.
                        if (uri.getScheme() == null) {
                            uri = Uri.fromFile(new File(string));
                        }
                    }
                }
                // A null or empty string leaves uri null, so the result is null, the same as when
                // the fetcher refuses the Uri.
                if (uri == null || !fetcher.canHandle(uri)) return null;
                return fetcher.buildLoadData(uri, width, height, options);
            }
            default: {
                URL url = (URL) model;
                return fetcher.buildLoadData(new UrlModel(url), width, height, options);
            }
        }
    }
}
