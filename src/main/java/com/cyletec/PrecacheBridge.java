/*
 * Base for handlers bound to an AdWebView. Subclasses supply handleUrl and onShutdown, while the
 * two handleUrl variants with extra arguments fall back to handleUrl, and the start, code and
 * failure hooks do nothing by default. postEvent posts a PrecacheEventTask to
 * DisplayUtils.handler, and dispatchPrecacheEvent sends a map to the view as onPrecacheEvent.
 */
package com.cyletec;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class PrecacheBridge {
    public final Context context;
    public final String cacheKey;
    /**
     * Weak, so the bridge doesn't keep the view alive. Once the view is collected,
     * dispatchPrecacheEvent drops events without error.
     */
    public final WeakReference hostRef;

    public PrecacheBridge(AdWebView adWebView) {
        this.context = adWebView.getContext();
        this.cacheKey = ServiceRegistry.cacheManager.keys.buildKey(this.context, adWebView.getVersionInfo().version);
        this.hostRef = new WeakReference(adWebView);
    }

    public abstract boolean handleUrl(String url);

    public boolean handleUrlWithArgs(String url, String[] args) {
        return handleUrl(url);
    }

    public boolean handleUrlWithCallback(String url, String[] args, ScheduledCall scheduledCall) {
        return handleUrl(url);
    }

    public abstract void onShutdown();

    public void onStart() {
    }

    public void onEventCode(int i) {
    }

    public void onStatusCode(int i) {
    }

    public void onWarning(int i) {
    }

    public void onFailure(int i) {
    }

    public final void postEvent(String event, String arg1, String arg2, String arg3) {
        DisplayUtils.handler.post(new PrecacheEventTask(this, event, arg1, arg2, arg3));
    }

    public final void dispatchPrecacheEvent(HashMap map) {
        AdWebView adWebView = (AdWebView) this.hostRef.get();
        if (adWebView != null) {
            adWebView.emitEvent("onPrecacheEvent", map);
        }
    }
}
