package com.cyletec;

import ch.sbb.mobile.android.vnext.SbbApplication;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ForegroundColorSpan;

import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbAdsView;
import ch.sbb.mobile.android.vnext.featureeasteregg.EasterEggView;
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideSliderBoxView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views.CheckoutReservationOverviewView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views.CheckoutTicketsOverviewView;

import java.io.File;
import kotlin.jvm.functions.Function0;

/**
 * The halves of ContextProvider2 that nothing builds, moved out of it as they stand: the indices
 * 0-5, 7, 8 and 20-22 (view-scoped singleton lookups that no file in the tree builds this provider
 * for); this file stays out of the build.
 */
final class ContextProvider2Library implements Function0 {
    public final int index;
    public final Context context;

    public ContextProvider2Library(int index, Context context) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                int marker = CheckoutReservationOverviewView.classMarker;
                return (CheckoutViewService) CheckoutViewService.holder.getInstance(context);
            }

            case 1: {
                int marker = CheckoutTicketsOverviewView.classMarker;
                return (CheckoutViewService) CheckoutViewService.holder.getInstance(context);
            }

            case 2: {
                int marker = EasterEggView.classMarker;
                return (EasterEggService) EasterEggService.holder.getInstance(context);
            }

            case 3: {
                return (ManagerEntitlement) ManagerEntitlement.holder.getInstance(context);
            }

            case 4: {
                return (ManagerAnalytics) ManagerAnalytics.holder.getInstance(context);
            }

            case 5: {
                ((StructureLegacyTemplates) StructureLegacyTemplates.holder.getInstance(context)).getClass();
                return Boolean.FALSE;
            }

            case 7: {
                int marker = EasyRideSliderBoxView.classMarker;
                return (SbbDateTimeFormatter) SbbDateTimeFormatter.holder.getInstance(context);
            }

            case 8: {
                int marker = ErrorView.classMarker;
                Context applicationContext = context.getApplicationContext();
                // getClass throws NullPointerException on a null application context before the
                // cast. The cast throws if the application is not an AppContext2.
                applicationContext.getClass();
                return (SbbApplication) applicationContext;
            }

            case 20: {
                int marker = SbbAdsView.classMarker;
                return (PrefsHolder) PrefsHolder.holder.getInstance(context);
            }

            case 21: {
                int marker = SbbAdsView.classMarker;
                return (TrackClickHelper) TrackClickHelper.holder.getInstance(context);
            }

            case 22: {
                SingletonHolder holder = AppScopedService.holder;
                // Unlike the other holder cases, this passes the application context, checked for
                // null through getClass, instead of the given context.
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                return (AppScopedService) holder.getInstance(applicationContext);
            }
        }
    }
}
