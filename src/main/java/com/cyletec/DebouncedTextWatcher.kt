package com.cyletec

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

/**
 * Written from its callers: a TextWatcher that hands the text to the action once typing has
 * paused for delayMillis.
 */
class DebouncedTextWatcher(
    private val delayMillis: Long,
    private val action: (Editable) -> Unit,
) : TextWatcher {

    constructor(action: (Editable) -> Unit) : this(300L, action)

    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        pending?.let { handler.removeCallbacks(it) }
        val runnable = Runnable { action(s) }
        pending = runnable
        handler.postDelayed(runnable, delayMillis)
    }
}
