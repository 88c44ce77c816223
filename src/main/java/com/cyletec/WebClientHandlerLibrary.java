package com.cyletec;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.text.StringsKt;

/**
 * Library half of WebClientHandler: the web-view host's renderer-crash handling (kind 2,
 * WebViewHost) and the ads SDK web controller's error and URL handling (kind 3, AdWebController).
 * Same kind/target shape.
 */
public final class WebClientHandlerLibrary extends WebViewClient {

    public final int kind;
    public final Object target;

    public WebClientHandlerLibrary(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        Object obj = target;
        switch (kind) {
            case 3: {
                // Error code 1 is reported, then code 0. Each call is guarded on its own, so a
                // RemoteException from the first still lets the second run. listener is read again
                // before the second call.
                if (!webResourceRequest.isForMainFrame()) {
                    return;
                }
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
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e7) {
                        AdLogger.warn(e7, "Could not open URL.");
                    }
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
