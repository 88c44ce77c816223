/*
 * Handles the result of a script evaluated in a WebView: it reads the "text" field of the returned
 * JSON, puts the page title in front unless the fetch task ignores titles or the title is empty,
 * and adds the result to a shared ContentCapture with the view's position and size. Each callback
 * decrements the capture's pendingCount under its lock. Once that count reads zero, the capture is
 * submitted to the fetch task's contentQueue. Malformed JSON is logged, and other failures go to
 * the error reporter.
 */
package com.cyletec;

import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContentFetchCallback implements ValueCallback {
    public final ValueHolder owner;
    public final ContentCapture task;
    public final WebView webView;
    public final boolean isSummary;

    public ContentFetchCallback(ValueHolder owner, ContentCapture task, WebView webView, boolean isSummary) {
        this.owner = owner;
        this.task = task;
        this.webView = webView;
        this.isSummary = isSummary;
    }

    @Override
    public final void onReceiveValue(Object value) {
        ContentFetchTask fetchTask = (ContentFetchTask) this.owner.value;
        ContentCapture capture = this.task;
        WebView webView = this.webView;
        String json = (String) value;
        boolean summary = this.isSummary;
        // The count is decremented before the result is checked, so an empty result still counts
        // as one finished evaluation.
        synchronized (capture.lock) {
            capture.pendingCount--;
        }
        try {
            if (!TextUtils.isEmpty(json)) {
                String text = new JSONObject(json).optString("text");
                if (fetchTask.ignoreTitle || TextUtils.isEmpty(webView.getTitle())) {
                    capture.addText(text, summary, webView.getX(), webView.getY(), webView.getWidth(), webView.getHeight());
                } else {
                    String title = webView.getTitle();
                    // Example: title "News" and text "Hello" give "News\nHello". The builder is
                    // presized to the combined length plus one for the newline.
                    StringBuilder sb = new StringBuilder(String.valueOf(title).length() + 1 + String.valueOf(text).length());
                    sb.append(title);
                    sb.append("\n");
                    sb.append(text);
                    capture.addText(sb.toString(), summary, webView.getX(), webView.getY(), webView.getWidth(), webView.getHeight());
                }
            }
            boolean finished;
            // The count is read under the same lock that guards the decrement.
            synchronized (capture.lock) {
                finished = capture.pendingCount == 0;
            }
            if (finished) {
                fetchTask.contentQueue.submit(capture);
            }
        } catch (JSONException e) {
            AdLogger.log("Json string may be malformed.");
        } catch (Throwable th) {
            CacheKeyFactory.INSTANCE.errorReporter.report("ContentFetchTask.processWebViewContent", th);
        }
    }
}
