package com.cyletec;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts between dp and pixels with the display metrics of the given context.
 */
public abstract class DisplayUtils {

    public static float dpToPx(int dp, Context context) {
        return dpToPx((float) dp, context);
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Like dpToPx, but also scaled by the user's font size setting. */
    public static float getFontScaledDp(int dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dp, context.getResources().getDisplayMetrics());
    }

    public static int toPixels(int dp, Context context) {
        return Math.round(dpToPx((float) dp, context));
    }

    public static float toPixels(Number dp, Context context) {
        return dpToPx(dp.floatValue(), context);
    }

    public static float toDp(Number px, Context context) {
        return px.floatValue() / context.getResources().getDisplayMetrics().density;
    }

    public static float toPx(int dp, Context context) {
        return dpToPx(dp, context);
    }

    public static float spToPx(int sp, Context context) {
        return getFontScaledDp(sp, context);
    }
}
