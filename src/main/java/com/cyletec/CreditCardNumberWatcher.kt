package com.cyletec

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Formats a card field while it is typed: mode 0 the card number in groups of four digits split by
 * spaces ("5200 0000 0000 0007"), mode 1 the expiry date as month and year split by a slash
 * ("06/28"), the forms PaymentCardViewModel.toCard reads back.
 */
class CreditCardNumberWatcher(private val editText: EditText, private val mode: Int) : TextWatcher {

    // Set while this watcher rewrites the text, so its own change is not formatted again.
    private var isFormatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        if (isFormatting) return
        val digits = editable.filter { it.isDigit() }.toString()
        val formatted = if (mode == 0) {
            digits.chunked(4).joinToString(" ")
        } else if (digits.length > 2) {
            // Month and year take two digits each; "0628" gives "06/28".
            digits.substring(0, 2) + "/" + digits.substring(2, minOf(4, digits.length))
        } else {
            digits
        }
        if (formatted != editable.toString()) {
            isFormatting = true
            editable.replace(0, editable.length, formatted)
            editText.setSelection(editable.length)
            isFormatting = false
        }
    }
}
