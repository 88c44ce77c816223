package com.cyletec

import android.content.Context
import android.text.Html

/**
 * Written from its callers (InfoboxAdapter, SummationAdapter, PaymentMethodAdapter,
 * PaymentMethodsViewHolder, EasyRideSliderBoxView): turns a server or resource text with HTML
 * markup into styled text for a TextView, as the tree's other readers of such texts do
 * (Html.fromHtml with flags 0). A null text stays null, so setTextOrHide hides the view.
 */
object TextFormatter {
    @JvmStatic
    fun format(context: Context, text: String?): CharSequence? =
        if (text != null) Html.fromHtml(text, 0, null, null) else null
}
