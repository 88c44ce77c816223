/*
 * A dialog whose back button is routed to the WebView of its WebViewHost, which must have a
 * webView set before back is pressed.
 */
package ch.datatrans.payment;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewDialog extends Dialog {
    public final WebViewHost host;

    public WebViewDialog(WebViewHost webViewHost, Context context, int i) {
        super(context, i);
        this.host = webViewHost;
    }

    /**
     * Back first pops the WebView's own history; when that is empty it closes the host if
     * shouldClose agrees, otherwise it runs history.go(-1) in the page's script.
     */
    @Override
    public final void onBackPressed() {
        final WebViewHost webViewHost = this.host;
        WebView webView = webViewHost.webView;
        if (webView == null) {
            // A null webView throws the uninitialized property exception named webView; the throw
            // null line only ends the branch for Java.
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        if (webView.canGoBack()) {
            WebView webView2 = webViewHost.webView;
            if (webView2 != null) {
                webView2.goBack();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
        }
        if (webViewHost.shouldClose()) {
            webViewHost.close();
            return;
        }
        WebView webView3 = webViewHost.webView;
        if (webView3 != null) {
            webView3.loadUrl("javascript:history.go(-1)");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
    }
}
