/*
 * Builds a centered vertical error panel from the dtpl_error_view layout and fills it in one call.
 * showError sets the title, a scrollable message derived from the ErrorInfo, and a button whose
 * label depends on retryability and which runs the caller's action. The panel then fades in from
 * fully transparent.
 */
package ch.datatrans.payment.bottomsheet

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import ch.datatrans.payment.ErrorInfo
import ch.datatrans.payment.R
import ch.datatrans.payment.setErrorMessage

internal class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val titleView: TextView
    private val messageView: TextView
    private val actionButton: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.dtpl_error_view, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        titleView = findViewById(R.id.title)
        messageView = findViewById(R.id.message)
        actionButton = findViewById(R.id.button)
    }

    fun showError(titleRes: Int, error: ErrorInfo, retryable: Boolean, action: () -> Unit) {
        titleView.setText(titleRes)
        // Posting defers the focus event until after the current layout pass, so it is sent with
        // the new title already in place.
        titleView.post { titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
        messageView.movementMethod = ScrollingMovementMethod()
        messageView.setErrorMessage(error)
        actionButton.setText(if (retryable) R.string.datatrans_sdk_error_alert_retry else R.string.datatrans_sdk_error_alert_ok)
        actionButton.setOnClickListener { action() }

        // Alpha is reset to 0 on every call, so each repeated call replays the fade-in.
        alpha = 0f
        animate().alpha(1f)
    }
}
