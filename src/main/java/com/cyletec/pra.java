/*
 * Wraps a WebView in a WebViewProviderWrapper built by the WebViewGlue factory, caching one
 * wrapper per WebView when the caching feature is supported. Also reads the variations header when
 * that feature is supported.
 */
package com.cyletec;

import android.net.Uri;
import android.webkit.WebView;

import java.util.WeakHashMap;

public abstract class pra {
    /**
     * Weak keys let a cached wrapper be dropped once its WebView is no longer strongly reachable.
     */
    public static final WeakHashMap compatCache;

    static {
        Uri.parse("*");
        Uri.parse("");
        compatCache = new WeakHashMap();
    }

    public static WebViewProviderWrapper getOrCreateWebViewCompat(WebView webView) {
        if (!WebViewFeatureFlags.cachingFeature.isSupported()) {
            return new WebViewProviderWrapper(WebViewGlue.factory.createWebView(webView));
        }
        // One wrapper per WebView is cached while the feature is supported
        WeakHashMap weakHashMap = compatCache;
        WebViewProviderWrapper wrapper = (WebViewProviderWrapper) weakHashMap.get(webView);
        WebViewProviderWrapper wrapper2 = wrapper;
        if (wrapper == null) {
            wrapper2 = new WebViewProviderWrapper(WebViewGlue.factory.createWebView(webView));
            weakHashMap.put(webView, wrapper2);
        }
        return wrapper2;
    }

    public static String getVariationsHeader() {
        // Without the feature, the call throws rather than returning null or an empty header.
        if (!WebViewFeatureFlags.variationsHeaderFeature.isSupported()) {
            throw WebViewFeatureFlags.unsupportedOperation();
        }
        return WebViewGlue.factory.getStatics().getVariationsHeader();
    }
}
