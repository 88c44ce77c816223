package com.cyletec

import android.content.Context

/**
 * Stand-in written from its caller (FancyVerticalTabLayout): AccessibilityUtils.isAccessibilityEnabled
 * as an extension of the context.
 */
fun Context.isAccessibilityEnabled(): Boolean = AccessibilityUtils.isAccessibilityEnabled(this)
