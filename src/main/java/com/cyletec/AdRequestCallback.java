/*
 * Ad error callback that hands the error's message, with the stored Context, to the b0d loader
 * through its i method. Both boolean flags are always passed as true.
 */
package com.cyletec;

import android.content.Context;

public final class AdRequestCallback extends OnAdInspectorClosedListenerStub {
    public final Context context;

    public final b0d loader;

    public AdRequestCallback(b0d loader, Context context) {
        this.context = context;
        this.loader = loader;
    }

    @Override
    public final void onResponse(com.google.android.gms.ads.internal.client.zze adError) {
        // A null response carries no error to report, so nothing reaches the loader.
        if (adError == null) {
            return;
        }
        Context context2 = this.context;
        String str = adError.b;
        this.loader.i(context2, str, true, true);
    }
}
