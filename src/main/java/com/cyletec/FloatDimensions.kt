package com.cyletec

import android.content.Context

/**
 * dpToPx for fractional dp values (widget option sizes), beside the Int form in
 * DimensionExtensions.
 */
fun dpToPx(dp: Float, context: Context): Float = dp.dpToPx(context)
