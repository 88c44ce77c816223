package ch.datatrans.payment

import android.widget.TextView

/**
 * The message shown to the user for an error.
 */
internal class ErrorInfo(val message: String)

internal fun TextView.setErrorMessage(error: ErrorInfo) {
    text = error.message
}
