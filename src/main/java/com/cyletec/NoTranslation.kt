package com.cyletec

import android.content.Context

/**
 * Marks a text shown to the user as one that is not looked up in the translations;
 * it has no effect on the text.
 */
fun Context.noTranslation(text: String) {
}
