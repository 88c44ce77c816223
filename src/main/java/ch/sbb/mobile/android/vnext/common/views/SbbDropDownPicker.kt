/*
 * Presents a text input as a drop-down field with a chevron, where a foreground view on top takes
 * the clicks and carries the accessibility description. text, error and hint forward to the inner
 * SbbTextInputLayout, and each rebuilds the description after writing. Constructor attributes
 * supply the hint and text. setEnabled passes the state to the input, the chevron and the
 * foreground view.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import androidx.core.view.isVisible

import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout

import com.cyletec.CardViewOrConstraintLayoutBinding
import com.cyletec.LayoutResources
import ch.sbb.mobile.android.vnext.R.styleable as StyleableResources
import com.cyletec.ErrorReporter2 as ThrowHelpers
import com.cyletec.ViewIds

import androidx.viewbinding.ViewBindings
class SbbDropDownPicker(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, 0) {

    /**
     * Declared before init, so it exists when init writes hint and text through their setters.
     */
    private val binding: CardViewOrConstraintLayoutBinding = run {
        LayoutInflater.from(context).inflate(LayoutResources.view_sbb_drop_down_picker, this)
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: ThrowHelpers.fail("Missing required view with ID: " + resources.getResourceName(id))
        CardViewOrConstraintLayoutBinding(
            this,
            requireView<ImageView>(ViewIds.chevron),
            requireView<View>(ViewIds.foregroundView),
            requireView<SbbTextInputLayout>(ViewIds.textInput),
            26
        )
    }

    var text: String?
        get() = binding.textInput.text
        set(value) {
            binding.textInput.text = value
            updateContentDescription()
        }

    var error: String?
        get() = binding.textInput.error
        set(value) {
            binding.textInput.error = value
            updateContentDescription()
        }

    var hint: String?
        get() = binding.textInput.hint
        set(value) {
            binding.textInput.hint = value
            updateContentDescription()
        }

    fun setChevronVisible(visible: Boolean) {
        binding.chevron.isVisible = visible
    }

    init {
        context.withStyledAttributes(attrs, StyleableResources.SbbDropDownPicker) {
            hint = getString(StyleableResources.SbbDropDownPicker_drop_down_picker_hint)
            // Hint is applied before text, and each setter rebuilds the description, so after this
            // block it reflects both attributes.
            text = getString(StyleableResources.SbbDropDownPicker_drop_down_picker_text)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.textInput.isEnabled = enabled
        binding.chevron.isEnabled = enabled
        binding.foregroundView.isClickable = enabled
        binding.foregroundView.isEnabled = enabled
    }

    /**
     * Without a super call, this layout itself keeps no listener. The foreground view gets it
     * instead, and setEnabled toggles whether that view is clickable.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.foregroundView.setOnClickListener(l)
    }

    override fun setOnLongClickListener(l: View.OnLongClickListener?) {
        binding.foregroundView.setOnLongClickListener(l)
    }

    private fun updateContentDescription() {
        // Built as hint, a space and text, followed by a space and the error only when error is
        // non-null. String templates print a null hint or text as the word null. For example, hint
        // Class, text 2nd and error Required give "Class 2nd Required", and with no error the
        // result is "Class 2nd".
        binding.foregroundView.contentDescription =
            "${hint} $text${error?.let { " ${it}" } ?: ""}"
    }
}
