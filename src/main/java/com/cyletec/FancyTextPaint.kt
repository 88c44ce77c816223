package com.cyletec

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import androidx.core.content.res.ResourcesCompat
import ch.sbb.mobile.android.vnext.R

/**
 * Stand-in written from its callers (FancyTabView, TransportIconView, OevgSpeedometerView): an
 * anti-aliased text paint in the app font, bold when asked; no font is loaded in edit mode.
 */
class FancyTextPaint(context: Context, isInEditMode: Boolean, bold: Boolean = false) : TextPaint(Paint.ANTI_ALIAS_FLAG) {
    init {
        if (!isInEditMode) {
            typeface = ResourcesCompat.getFont(context, if (bold) R.font.sbbweb_bold else R.font.sbbweb)
        }
    }
}
