/*
 * A picker field built from an input view, a chevron and a container, set up from XML hint and
 * text attributes. hint, text and error write through to the input, and each setter rebuilds the
 * container's spoken description, so it stays in sync whatever order they are set in. Click and
 * long-click listeners go to the inner container rather than this layout, and setEnabled switches
 * input, chevron and container together.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes
import db.SbbDropDownPickerBinding

class SbbDropDownPicker : ConstraintLayout {

    private val binding: SbbDropDownPickerBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = SbbDropDownPickerBinding.inflate(LayoutInflater.from(context), this)
        // Runs after binding is assigned, since the hint and text setters write to it.
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val attributes = getContext().obtainStyledAttributes(
            attrs,
            StyleableRes.SbbDropDownPicker
        )

        hint = attributes.getString(StyleableRes.SbbDropDownPicker_drop_down_picker_hint)
        text = attributes.getString(StyleableRes.SbbDropDownPicker_drop_down_picker_text)

        // The typed array must be recycled once it has been read.
        attributes.recycle()
    }

    fun setChevronVisible(visible: Boolean) {
        binding.chevron.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.input.isEnabled = enabled
        binding.chevron.isEnabled = enabled
        // Listeners sit on the container, so disabling must also make it non-clickable.
        binding.container.isClickable = enabled
        binding.container.isEnabled = enabled
    }

    var error: String?
        get() = binding.input.error
        set(value) {
            binding.input.error = value
            updateContentDescription()
        }

    var hint: String?
        get() = binding.input.hint
        set(value) {
            binding.input.hint = value
            updateContentDescription()
        }

    var text: String?
        get() = binding.input.text
        set(value) {
            binding.input.text = value
            updateContentDescription()
        }

    private fun updateContentDescription() {
        // Hint "Date", text "Monday" and no error give "Date Monday"; error "Required" appends "
        // Required".
        binding.container.contentDescription = "$hint $text${error?.let { " $it" } ?: ""}"
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.container.setOnClickListener(l)
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        binding.container.setOnLongClickListener(l)
    }
}
