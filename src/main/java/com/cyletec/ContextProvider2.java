/*
 * Acts as a zero-argument factory keyed by index: each invoke call switches on the index fixed at
 * construction and builds or looks up one object from the stored context. Results include the
 * application context, private shared preferences, anti-aliased stroke paints, datastore files
 * under a sessions folder, a red text color span and a preferences instance. All of them are
 * returned as Object, so the caller must cast to the type its index yields.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.SbbApplication;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ForegroundColorSpan;

import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbAdsView;
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideSliderBoxView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views.CheckoutReservationOverviewView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views.CheckoutTicketsOverviewView;

import java.io.File;
import kotlin.jvm.functions.Function0;

public final class ContextProvider2 implements Function0 {
    /**
     * Any value without its own case, such as 0 to 5, 7 or 8, falls to the default branch.
     */
    public final int index;
    public final Context context;

    public ContextProvider2(int index, Context context) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            default: {
                return context.getApplicationContext();
            }

            case 6: {
                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preferences file.
                return context.getSharedPreferences("PLAIN_PREFERENCES", 0);
            }

            case 9: {
                // Each call builds a new Paint, so a caller may change it without touching paints
                // handed to others.
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.GREEN);
                // The stroke width is whatever DisplayUtils.toPixels returns for 1 with this
                // context.
                paint.setStrokeWidth(DisplayUtils.toPixels(1, context));
                return paint;
            }

            case 10: {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.BLUE);
                paint.setStrokeWidth(DisplayUtils.toPixels(1, context));
                return paint;
            }

            case 11: {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.YELLOW);
                paint.setStrokeWidth(DisplayUtils.toPixels(1, context));
                return paint;
            }

            case 12: {
                // Cases 12, 13 and 14 build the same green, blue and yellow paints as cases 9, 10
                // and 11.
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.GREEN);
                paint.setStrokeWidth(DisplayUtils.toPixels(1, context));
                return paint;
            }

            case 13: {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.BLUE);
                paint.setStrokeWidth(DisplayUtils.toPixels(1, context));
                return paint;
            }

            case 14: {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.YELLOW);
                paint.setStrokeWidth(DisplayUtils.toPixels(1, context));
                return paint;
            }

            case 15: {
                // dataStoreFile places the name under the app's datastore directory, and
                // AppHelper.ensureParentDirectory runs on the file before it is returned.
                File localSettings = androidx.datastore.DataStoreFile.dataStoreFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                AppHelper.ensureParentDirectory(localSettings);
                return localSettings;
            }

            case 16: {
                // Same steps as case 15 but with a different file name, so the two stores use
                // separate paths.
                File outputFile = androidx.datastore.DataStoreFile.dataStoreFile(context, "firebaseSessions/sessionDataStore.data");
                AppHelper.ensureParentDirectory(outputFile);
                return outputFile;
            }

            case 17: {
                // Context.getColor resolves the resource against this context's theme.
                return new ForegroundColorSpan(context.getColor(ColorResources2.red));
            }

            case 18: {
                return AppPreferences.holder.getInstance(context);
            }

            case 19: {
                // Also private mode, but a separate preferences file from case 6.
                return context.getSharedPreferences("MY_RIDE_PLAIN_PREFERENCES", 0);
            }

        }
    }
}
