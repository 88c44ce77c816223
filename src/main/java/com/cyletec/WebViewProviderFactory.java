package com.cyletec;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Factory for WebView support library boundary objects.
 */
public interface WebViewProviderFactory {
    /** All supported features as strings. */
    String[] getFeatureNames();

    /**
     * Creates a WebViewProviderBoundaryInterface for the given WebView.
     *
     * @param webView the WebView to bind
     */
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    /**
     * Each remaining getter returns one boundary object. Callers should not assume that repeated
     * calls return the same instance.
     */
    ProfileStoreBoundaryInterface getProfileStore();

    DropDataContentProviderBoundaryInterface getDropDataProvider();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    StaticsBoundaryInterface getStatics();
}
