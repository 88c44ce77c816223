/*
 * Keeps a DelegatingWebViewClient installed on its WebView. Kind 0 runs under the holder's lock:
 * if the WebView now has another client, that client becomes the delegate and the holder is
 * installed again. Any other kind only schedules a kind-0 run on the holder's executor.
 */
package com.cyletec;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewClientRestorer implements Runnable {

    public final int kind;
    public final DelegatingWebViewClient clientHolder;

    public WebViewClientRestorer(DelegatingWebViewClient clientHolder, int i) {
        this.kind = i;
        this.clientHolder = clientHolder;
    }

    @Override
    public final void run() {
        int i = this.kind;
        DelegatingWebViewClient clientHolder = this.clientHolder;
        switch (i) {
            case 0:
                synchronized (clientHolder.lock) {
                    WebView webView = clientHolder.webView;
                    // A holder with no WebView does nothing.
                    if (webView == null) {
                        return;
                    }
                    WebViewClient webViewClient;
                    try {
                        RuntimeUtils runtimeUtils = CacheKeyFactory.INSTANCE.runtimeUtils;
                        webViewClient = webView.getWebViewClient();
                    } catch (IllegalStateException unused) {
                        return;
                    }
                    if (webViewClient != clientHolder) {
                        // A null current client leaves the old delegate in place. onAttached runs
                        // only when the holder was reinstalled.
                        if (webViewClient != null) {
                            clientHolder.delegate = webViewClient;
                        }
                        webView.setWebViewClient(clientHolder);
                        clientHolder.onAttached();
                    }
                    return;
                }
            default:
                WebViewClientRestorer restorer = new WebViewClientRestorer(clientHolder, 0);
                clientHolder.executor.execute(restorer);
                return;
        }
    }
}
