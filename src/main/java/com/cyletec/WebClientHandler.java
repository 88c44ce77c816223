/*
 * Routes WebView callbacks to one of two behaviours chosen by kind, and target holds the object
 * that behaviour acts on. For kind 0 the two error callbacks set the activity's pendingAcceptance
 * flag when the main frame fails. onPageFinished then scrolls to the top and shows either the page
 * or the no-connection layout, based on that flag. For kind 1 the request-based
 * shouldOverrideUrlLoading sends each link to an external app through an ACTION_VIEW intent. Any
 * other kind, and the callbacks without a branch, fall through to the WebViewClient defaults.
 */
package com.cyletec;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import ch.sbb.spc.SwissPassMobileAGBActivity;
import kotlin.text.StringsKt;

public final class WebClientHandler extends WebViewClient {

    /**
     * Fixed for the client's lifetime. Only 0 and 1 have their own branches; any other value gets
     * the default behaviour in every callback.
     */
    public final int kind;
    /**
     * Each branch casts this: kind 0 needs the activity and kind 1 a WebView, and a wrong type
     * throws ClassCastException only when that callback runs.
     */
    public final Object target;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (kind) {
            case 1: {
                // These getClass calls only force a NullPointerException on null arguments; their
                // results are unused.
                view.getClass();
                request.getClass();
                String url = request.getUrl().toString();
                url.getClass();
                // Surrounding whitespace is trimmed and every double quote is removed, so a link
                // wrapped in quotes with a trailing space becomes the bare link text.
                String trimmed = StringsKt.replace(StringsKt.trim(url).toString(), "\"", "", false);
                if (!StringsKt.contains(trimmed, "://", false)) {
                    trimmed = "http://".concat(trimmed);
                }
                Uri parse = Uri.parse(trimmed);
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                try {
                    ((WebView) target).getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link, so it is dropped.
                }
                // Returning true stops the web view from loading the URL itself, even when no app
                // opened it.
                return true;
            }
        }
        // Kinds other than 1 let the web view load the URL as usual.
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * The chosen kind decides which branch every callback takes.
     */
    public WebClientHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        switch (kind) {
            case 0: {
                view.getClass();
                url.getClass();
                // Kind 0 must be constructed with this activity as target, or this cast fails.
                SwissPassMobileAGBActivity swissPassMobileAGBActivity = (SwissPassMobileAGBActivity) target;
                ScrollView scrollView = swissPassMobileAGBActivity.scrollView;
                scrollView.getClass();
                // Each finished load resets the scroll position to the top before the layout is
                // switched.
                scrollView.scrollTo(0, 0);
                // This class only ever sets pendingAcceptance (the load error flag) to true, from
                // the two kind 0 error callbacks; the refresh button clears it. When it is set, the
                // no-connection text and the refresh button are shown and the web view, the next
                // button and the progress bar are hidden. Otherwise the web view and the next
                // button are shown. The progress bar is hidden in both branches.
                if (swissPassMobileAGBActivity.pendingAcceptance) {
                    View view2 = swissPassMobileAGBActivity.noConnectionText;
                    view2.getClass();
                    view2.setVisibility(View.VISIBLE);
                    View view3 = swissPassMobileAGBActivity.refreshButton;
                    view3.getClass();
                    view3.setVisibility(View.VISIBLE);
                    View view4 = swissPassMobileAGBActivity.webView;
                    view4.getClass();
                    view4.setVisibility(View.GONE);
                    View view5 = swissPassMobileAGBActivity.nextButton;
                    view5.getClass();
                    view5.setVisibility(View.GONE);
                    View view6 = swissPassMobileAGBActivity.progressBar;
                    view6.getClass();
                    view6.setVisibility(View.GONE);
                    return;
                }
                View view7 = swissPassMobileAGBActivity.noConnectionText;
                view7.getClass();
                view7.setVisibility(View.GONE);
                View view8 = swissPassMobileAGBActivity.refreshButton;
                view8.getClass();
                view8.setVisibility(View.GONE);
                View view9 = swissPassMobileAGBActivity.webView;
                view9.getClass();
                view9.setVisibility(View.VISIBLE);
                View view10 = swissPassMobileAGBActivity.nextButton;
                view10.getClass();
                view10.setVisibility(View.VISIBLE);
                View view11 = swissPassMobileAGBActivity.progressBar;
                view11.getClass();
                view11.setVisibility(View.GONE);
                return;
            }
            default: {
                // Other kinds leave all view visibility untouched.
                super.onPageFinished(view, url);
                return;
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        Object obj = target;
        switch (kind) {
            // This overload also fires for failed subresources, not just the main page, so only
            // a main frame failure sets the error flag.
            case 0: {
                webView.getClass();
                webResourceRequest.getClass();
                webResourceError.getClass();
                if (webResourceRequest.isForMainFrame()) {
                    ((SwissPassMobileAGBActivity) obj).pendingAcceptance = true;
                }
                return;
            }
            default: {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                return;
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        switch (kind) {
            // HTTP error responses of the main frame set the error flag the same way as load errors do.
            case 0: {
                webView.getClass();
                webResourceRequest.getClass();
                webResourceResponse.getClass();
                if (webResourceRequest.isForMainFrame()) {
                    ((SwissPassMobileAGBActivity) target).pendingAcceptance = true;
                }
                return;
            }
            default: {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                return;
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // No kind has a branch here, so the WebViewClient default is always returned.
        switch (kind) {
            default: {
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean handled;
        Object obj = target;
        // This String overload has no kind 1 branch, so link redirection happens only through the
        // request-based overload above.
        switch (kind) {
            default: {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }
    }
}
