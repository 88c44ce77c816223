/*
 * Runnable that evaluates a stored script in the web view of the holder's AxonWebView container,
 * with no result callback, so any value the script returns is dropped. Both mode values take the
 * same path. The container must be an AxonWebView or the cast throws, and Android requires WebView
 * calls on the view's UI thread, so run should execute there.
 */
package com.cyletec;

public final class JavascriptEvaluateRunnable implements Runnable {

    public final int mode;
    public final WebHolder webHolder;
    public final String script;

    @Override
    public void run() {
        int mode = this.mode;
        String script = this.script;
        WebHolder webHolder = this.webHolder;
        switch(mode) {
            case 0:
                {
                    AxonWebView axonWebView = (AxonWebView) webHolder.webContainer;
                    axonWebView.webView.evaluateJavascript(script, null);
                }
                break;
            default:
                {
                    AxonWebView axonWebView = (AxonWebView) webHolder.webContainer;
                    axonWebView.webView.evaluateJavascript(script, null);
                }
        }
    }

    public JavascriptEvaluateRunnable(WebHolder webHolder, String script, int mode) {
        super();
        this.mode = mode;
        this.webHolder = webHolder;
        this.script = script;
    }
}
