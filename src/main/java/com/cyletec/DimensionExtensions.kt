package com.cyletec

import android.content.Context
import android.util.TypedValue

/**
 * Converts dp and sp values to pixels with the display metrics of the given context.
 */
fun Number.dpToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics)

fun dpToPx(dp: Int, context: Context): Float = dp.dpToPx(context)

/**
 * The pixel offset of a dp value: the fractional part is dropped.
 */
fun Number.dpToPxOffset(context: Context): Int = dpToPx(context).toInt()

fun Number.toPixels(context: Context): Float = dpToPx(context)

fun Number.dp(context: Context): Float = dpToPx(context)

/**
 * Follows the user's font scale.
 */
fun Number.spToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), context.resources.displayMetrics)

/**
 * Ignores the user's font scale.
 */
fun Number.spToPxInsensitive(context: Context): Float = dpToPx(context)
