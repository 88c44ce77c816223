package com.cyletec;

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

/**
 * One client serves several owners: kind picks the behaviour, and target must be the type that
 * kind casts to (0: SwissPassMobileAGBActivity, 1: WebView, 2: WebViewHost, 3: AdWebController),
 * or the cast throws ClassCastException. Kinds without a case fall through to the default
 * WebViewClient behaviour.
 */
public final class WebClientHandler extends WebViewClient {

    public final int kind;
    public final Object target;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (kind) {
            case 1: {
                // The getClass() calls here and below throw NullPointerException on a null
                // argument before any other work is done.
                view.getClass();
                request.getClass();
                String url = request.getUrl().toString();
                url.getClass();
                // Whitespace is trimmed first, then double quotes are removed, so a quoted link
                // such as " \"foo/bar\" " becomes foo/bar.
                String trimmed = StringsKt.replace(StringsKt.trim(url).toString(), "\"", "", false);
                if (!StringsKt.contains(trimmed, "://", false)) {
                    trimmed = "http://".concat(trimmed);
                }
                Uri parse = Uri.parse(trimmed);
                // Every link is handed to another app, and returning true stops this WebView from
                // loading it itself.
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                ((WebView) target).getContext().startActivity(intent);
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * kind and target are fixed for the object's life and must follow the pairing given on the
     * class.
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
                SwissPassMobileAGBActivity swissPassMobileAGBActivity = (SwissPassMobileAGBActivity) target;
                ScrollView scrollView = swissPassMobileAGBActivity.B;
                scrollView.getClass();
                // The view is reset to the top on every finished load, before choosing which views
                // to show.
                scrollView.scrollTo(0, 0);
                // This class only ever sets D to true, from the two kind 0 error callbacks. When
                // it is set, z and C are shown and w, x and y are hidden. Otherwise w and x are
                // shown and z and C are hidden. y is hidden in both branches.
                if (swissPassMobileAGBActivity.D) {
                    View view2 = swissPassMobileAGBActivity.z;
                    view2.getClass();
                    view2.setVisibility(View.VISIBLE);
                    View view3 = swissPassMobileAGBActivity.C;
                    view3.getClass();
                    view3.setVisibility(View.VISIBLE);
                    View view4 = swissPassMobileAGBActivity.w;
                    view4.getClass();
                    view4.setVisibility(View.GONE);
                    View view5 = swissPassMobileAGBActivity.x;
                    view5.getClass();
                    view5.setVisibility(View.GONE);
                    View view6 = swissPassMobileAGBActivity.y;
                    view6.getClass();
                    view6.setVisibility(View.GONE);
                    return;
                }
                View view7 = swissPassMobileAGBActivity.z;
                view7.getClass();
                view7.setVisibility(View.GONE);
                View view8 = swissPassMobileAGBActivity.C;
                view8.getClass();
                view8.setVisibility(View.GONE);
                View view9 = swissPassMobileAGBActivity.w;
                view9.getClass();
                view9.setVisibility(View.VISIBLE);
                View view10 = swissPassMobileAGBActivity.x;
                view10.getClass();
                view10.setVisibility(View.VISIBLE);
                View view11 = swissPassMobileAGBActivity.y;
                view11.getClass();
                view11.setVisibility(View.GONE);
                return;
            }
            default: {
                super.onPageFinished(view, url);
                return;
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        Object obj = target;
        switch (kind) {
            // This overload also fires for failed subresources, not just the main page, so any
            // failed resource sets D.
            case 0: {
                webView.getClass();
                webResourceRequest.getClass();
                webResourceError.getClass();
                ((SwissPassMobileAGBActivity) obj).D = true;
                return;
            }
            case 3: {
                // Error code 1 is reported, then code 0. Each call is guarded on its own, so a
                // RemoteException from the first still lets the second run. listener is read again
                // before the second call.
                AdWebController adWebController = (AdWebController) obj;
                AdEventListener adListener = adWebController.listener;
                if (adListener != null) {
                    try {
                        adListener.notifyError(AdErrorFactory.create(1, null, null));
                    } catch (RemoteException e) {
                        AdLogger.warn(e, "#007 Could not call remote method.");
                    }
                }
                AdEventListener adListener2 = adWebController.listener;
                if (adListener2 != null) {
                    try {
                        adListener2.notifyCode(0);
                        return;
                    } catch (RemoteException e2) {
                        AdLogger.warn(e2, "#007 Could not call remote method.");
                        return;
                    }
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
            // HTTP error responses set D the same way as load errors do.
            case 0: {
                webView.getClass();
                webResourceRequest.getClass();
                webResourceResponse.getClass();
                ((SwissPassMobileAGBActivity) target).D = true;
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
        switch (kind) {
            case 2: {
                String detailText = renderProcessGoneDetail.toString();
                String viewText = String.valueOf(webView);
                int detailLength = String.valueOf(detailText).length();
                int viewLength = viewText.length();
                new StringBuilder(detailLength + 36 + viewLength);
                WebViewOwner webViewOwner = (WebViewHost) target;
                // The owner's state is cleared only when the dead view is the one it currently
                // holds, so a newer view is left alone.
                if (webViewOwner.getWebView() == webView) {
                    webViewOwner.state = new EmptyWebViewState(null);
                }
                // The view can't be used once its renderer is gone. Returning true reports the
                // crash as handled, so the app process is not killed.
                webView.destroy();
                return true;
            }
            default: {
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean handled;
        Object obj = target;
        switch (kind) {
            case 3: {
                AdWebController adWebController = (AdWebController) obj;
                String urlPrefix = adWebController.getUrlPrefix();
                Context context = adWebController.context;
                if (url.startsWith(urlPrefix)) {
                    handled = false;
                } else if (url.startsWith("gmsg://noAdLoaded")) {
                    AdEventListener adListener = adWebController.listener;
                    if (adListener != null) {
                        try {
                            adListener.notifyError(AdErrorFactory.create(3, null, null));
                        } catch (RemoteException e) {
                            AdLogger.warn(e, "#007 Could not call remote method.");
                        }
                    }
                    AdEventListener adListener2 = adWebController.listener;
                    if (adListener2 != null) {
                        try {
                            adListener2.notifyCode(3);
                        } catch (RemoteException e2) {
                            AdLogger.warn(e2, "#007 Could not call remote method.");
                        }
                    }
                    // The container collapses to zero height once no ad will show.
                    adWebController.setContainerHeight(0);
                    handled = true;
                } else if (url.startsWith("gmsg://scriptLoadFailed")) {
                    AdEventListener adListener3 = adWebController.listener;
                    if (adListener3 != null) {
                        try {
                            adListener3.notifyError(AdErrorFactory.create(1, null, null));
                        } catch (RemoteException e3) {
                            AdLogger.warn(e3, "#007 Could not call remote method.");
                        }
                    }
                    AdEventListener adListener4 = adWebController.listener;
                    if (adListener4 != null) {
                        try {
                            adListener4.notifyCode(0);
                        } catch (RemoteException e4) {
                            AdLogger.warn(e4, "#007 Could not call remote method.");
                        }
                    }
                    adWebController.setContainerHeight(0);
                    handled = true;
                } else if (url.startsWith("gmsg://adResized")) {
                    AdEventListener adListener5 = adWebController.listener;
                    if (adListener5 != null) {
                        try {
                            adListener5.onResized();
                        } catch (RemoteException e5) {
                            AdLogger.warn(e5, "#007 Could not call remote method.");
                        }
                    }
                    String queryParameter = Uri.parse(url).getQueryParameter("height");
                    int height = 0;
                    if (!TextUtils.isEmpty(queryParameter)) {
                        try {
                            DisplayUtils displayUtils = AdClientRegistry.instance.displayUtils;
                            height = DisplayUtils.toPixels(Integer.parseInt(queryParameter), context);
                        } catch (NumberFormatException unused) {
                        }
                    }
                    adWebController.setContainerHeight(height);
                    handled = true;
                } else if (url.startsWith("gmsg://")) {
                    // other gmsg:// messages are consumed without further action
                    handled = true;
                } else {
                    // Any other URL opens in an external app. onClosed is skipped when
                    // onOpenedExternal throws, but the intent is still started.
                    AdEventListener adListener6 = adWebController.listener;
                    if (adListener6 != null) {
                        try {
                            adListener6.onOpenedExternal();
                            adWebController.listener.onClosed();
                        } catch (RemoteException e6) {
                            AdLogger.warn(e6, "#007 Could not call remote method.");
                        }
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                    handled = true;
                }
                return handled;
            }
            default: {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }
    }
}
