/*
 * Declares the contract for an ad-displaying web view. It merges several callback and sink
 * interfaces with ad state, sizing, overlay, JavaScript bridge and page-loading operations, so
 * callers can hold one reference instead of several. Many methods repeat public View or WebView
 * signatures, such as getContext, loadUrl, goBack and onPause. A class that extends WebView and
 * implements this interface therefore satisfies those methods through inherited ones without
 * redeclaring them.
 */
package com.cyletec;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.ArrayList;

/**
 * The six extended interfaces bring their own members, so an implementer must also provide
 * everything they declare, and a reference of this type can be passed wherever any one of them is
 * expected.
 */
public interface AdWebView extends ActivityCallbacks, AdContainer2, JsonEventSink, AnalyticsSink, JsBridgeHost, AdWebComponent {
    void cleanup();

    void setAdState(int state);

    WebViewMetrics getMetrics();

    void setAdWebViewClient(AdWebViewClient client);

    int getAdState();

    AdPlacementInfo getAdPlacementInfo();

    AdRequestInfo getAdRequestInfo();

    void setAdAllowedScreenOrientations(int orientations);

    /**
     * Extensions are stored and fetched by a String key, and getExtension takes the same key, so
     * both sides must agree on the exact key text.
     */
    void putExtension(String key, WebViewExtension extension);

    boolean isDestroyed();

    void setAdOverlay(AdOverlay overlay);

    void setSessionHandle(AdSessionHandle handle);

    PageLoadMonitor getPageLoadMonitor();

    void clearAdContent();

    AdSignals getSignals();

    /**
     * Returns a raw ArrayList, so the element type is not checked at compile time and callers must
     * cast each element they read.
     */
    ArrayList getPendingEvents();

    WebViewExtension getExtension(String key);

    void setBackgroundTransparent(boolean transparent);

    String getAdTag();

    void attachRequest(AdRequestInfo requestInfo, AdRequestDetails requestDetails);

    boolean isInterstitial();

    boolean isFluid();

    void recycle();

    NativeAdHolder getNativeAdHolder();

    AdEventLogger getEventLogger();

    /**
     * removeBridge takes the same name and handler pair, so a caller that wants to remove a bridge
     * later needs to keep the handler reference it registered.
     */
    void registerBridge(String name, JsMessageHandler handler);

    void setSecondaryAdOverlay(SecondaryAdOverlay overlay);

    void resumeAd();

    void setNativeAdHolder(NativeAdHolder holder);

    void onAdRendered();

    void setEnterAnimationAllowed(boolean allowed);

    void setCustomClose(boolean customClose);

    AdDimensions getAdDimensions();

    void setFluid(boolean fluid);

    SecondaryAdOverlay getSecondaryAdOverlay();

    AdRequestDetails getAdRequestDetails();

    View getAdView();

    boolean isCustomClose();

    void reloadContent();

    void postMessage(String name, String message);

    void removeBridge(String name, JsMessageHandler handler);

    void attachContext(Context context);

    void openOverlayUrl(String url, int type, String extra, boolean flag1, boolean flag2);

    AdDimensions getPreviousAdDimensions();

    boolean canGoBack();

    void setScrollEnabled(boolean enabled);

    void destroy();

    void setWebViewListener(WebViewListener listener);

    boolean hasAdLoaded();

    AdWebViewClient getAdWebViewClient();

    Context getActivityContext();

    /**
     * getContext, getLayoutParams, getParent and getWidth match View's own public methods, which
     * lets callers measure and place the ad in a layout without casting to View.
     */
    Context getContext();

    ViewGroup.LayoutParams getLayoutParams();

    ViewParent getParent();

    int getWidth();

    void goBack();

    Activity getActivity();

    AdWebViewDelegate getDelegate();

    AdRenderConfig getRenderConfig();

    AdOverlay getAdOverlay();

    boolean isAttachedToWindow();

    void notifyVisibilityChanged();

    boolean isLoaded();

    void setAdPlacementInfo(AdPlacementInfo placementInfo);

    ContentDescriptor getContentDescriptor();

    void loadData(String data, String mimeType, String encoding);

    /**
     * Takes the same parameter order as WebView.loadDataWithBaseURL: base URL, data, MIME type,
     * encoding, then history URL.
     */
    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    String getBaseUrl();

    void setOverlayState(int state, boolean flag1, boolean flag2);

    AdDescription getAdDescription();

    void setCloseButtonState(String url, int type, boolean flag1, boolean flag2, boolean flag3);

    String getRequestId();

    void setAdVisibility(int visibility);

    void onPause();

    void onResume();

    int getAdContentWidth();

    void setAutoPlayAllowed(boolean allowed);

    int getAdContentHeight();

    void scheduleRefresh(long delay, boolean flag);

    void setAdDimensions(AdDimensions dimensions);

    WebView getWebView();

    /**
     * Unlike the rest of the interface, this takes a type from the Google Mobile Ads internal
     * overlay package, so implementers depend on that library class directly.
     */
    void launchOverlay(com.google.android.gms.ads.internal.overlay.zzc intentInfo, boolean flag1, boolean flag2, String extra);

    void setBackgroundColor(int color);

    void setOnClickListener(View.OnClickListener listener);

    void setOnTouchListener(View.OnTouchListener listener);

    void setWebChromeClient(WebChromeClient webChromeClient);

    void setWebViewClient(WebViewClient webViewClient);

    WebViewListener getWebViewListener();

    void setAdLayoutMode(int mode);

    void addJavascriptCallback(String name, JsCallback callback);

    void sendEvent(String name, String data);

    VersionInfoParcel getVersionInfo();

    void setPreviousAdDimensions(AdDimensions dimensions);

    void destroyOverlay();
}
