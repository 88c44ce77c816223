/*
 * Listens for ad events and, when configuration flags allow, schedules a background report. The
 * completion, failure and click callbacks each check their own flag in the shared AdFlagRegistry
 * and then call reportIfEnabled. That method checks a second, global reporting flag before handing
 * a ContextTask to BackgroundExecutors.DEFAULT. Both onAdEvent overloads do nothing.
 */
package com.cyletec;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcbd;

public final class AdSignalReporter implements AdEventListener5, AdLoadListener, AdCallbacks
{
    public final Context context;
    public final AdConfig adConfig;

    public AdSignalReporter(Context context, AdConfig adConfig) {
        this.context = context;
        this.adConfig = adConfig;
    }

    @Override
    public final void onAdEvent(String str) {
    }

    @Override
    public final void onAdEvent(AdContext adContext) {
    }

    @Override
    public final void onCompleteEvent(zzcbd info) {
        ConfigFlag flag = ConfigKeys.REPORT_ON_COMPLETE;
        if ((Boolean) AdFlagRegistry.instance.flags.get(flag)) {
            reportIfEnabled(context);
        }
    }

    @Override
    public final void onAdFailed(SignalsData visibilitySignalsData) {
        ConfigFlag flag = ConfigKeys.REPORT_ON_FAILURE;
        if ((Boolean) AdFlagRegistry.instance.flags.get(flag)) {
            reportIfEnabled(context);
        }
    }

    /**
     * A report needs the event's flag and then this flag to be true. Each flag value is cast to
     * Boolean and unboxed, so a key missing from the map throws NullPointerException.
     */
    public final void reportIfEnabled(Context context) {
        ConfigFlag flag = ConfigKeys.REPORTING_ENABLED;
        if ((Boolean) AdFlagRegistry.instance.flags.get(flag)) {
            BackgroundExecutors.DEFAULT.execute(new ContextTask(8, this, context));
        }
    }

    @Override
    public final void onAdClicked() {
        ConfigFlag flag = ConfigKeys.REPORT_ON_CLICK;
        if ((Boolean) AdFlagRegistry.instance.flags.get(flag)) {
            reportIfEnabled(context);
        }
    }
}
