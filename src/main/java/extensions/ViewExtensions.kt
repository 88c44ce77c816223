package extensions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyletec.TextViewUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * View, text and lifecycle helpers of the input views and the ticket views, in their extension
 * forms.
 */

/** 1 for true, 0 for false, as parcels store booleans. */
fun Boolean.toInt(): Int = if (this) 1 else 0

/** Sets the text and hides the view when there is none (TextViewUtils.setTextOrGone). */
fun TextView.setTextOrGone(text: CharSequence?) {
    TextViewUtils.setTextOrGone(this, text)
}

/** Hides the soft keyboard that [view] holds. */
fun Context.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** True while an accessibility service (such as a screen reader) is on. */
fun Context.isAccessibilityEnabled(): Boolean =
    (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?)?.isEnabled == true

/**
 * True when the input type replaces the view's font (the password variations switch to a
 * monospace face), so the app font has to be set again after the input type.
 */
val TextView.isFontEnforced: Boolean
    get() {
        val variation = inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
        return variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
            variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
            variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) ||
            variation == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
    }

/** Emits the text after every change, until the collector stops. */
fun EditText.onTextChanged(): Flow<CharSequence> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            trySend(s ?: "")
        }
        override fun afterTextChanged(s: Editable?) = Unit
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}

/** Collects [flow] while this owner is at least started. */
fun <T> LifecycleOwner.launchAndCollect(flow: Flow<T>, action: suspend (T) -> Unit): Job =
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }

/**
 * Draws [text] with its vertical center on [centerY], starting at [x] but not left of [minX];
 * [bounds] receives the measured text bounds. With [maxWidth] the text is ellipsized to it.
 */
fun Canvas.drawLabel(paint: Paint, text: String, x: Float, centerY: Float, bounds: Rect, minX: Float, maxWidth: Float?) {
    val label = if (maxWidth != null && paint is TextPaint) {
        TextUtils.ellipsize(text, paint, maxWidth, TextUtils.TruncateAt.END).toString()
    } else {
        text
    }
    paint.getTextBounds(label, 0, label.length, bounds)
    drawText(label, maxOf(x, minX), centerY - bounds.exactCenterY(), paint)
}
