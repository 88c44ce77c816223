package com.cyletec

import android.widget.TextView

/**
 * Written from its callers (TransportIdentifierView): the extension forms of StringChecks.hasText
 * and TextViewUtils.setOptionalText.
 */
fun CharSequence?.hasText(): Boolean = StringChecks.hasText(this)

fun TextView.setOptionalText(text: CharSequence?) {
    TextViewUtils.setOptionalText(this, text)
}
