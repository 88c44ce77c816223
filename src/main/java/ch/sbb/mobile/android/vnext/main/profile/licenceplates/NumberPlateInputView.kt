package ch.sbb.mobile.android.vnext.main.profile.licenceplates

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater

import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout

import com.cyletec.ItemViewBinding
import com.cyletec.R
import kotlinx.coroutines.flow.MutableStateFlow

import androidx.viewbinding.ViewBindings
/**
 * Stacks the description and number plate inputs vertically, with a divider between them;
 * DEFAULT_VALUE (0) is passed as defStyleAttr.
 */
class NumberPlateInputView(context: Context, attrs: AttributeSet?): RoundLinearLayout(context, attrs, DEFAULT_VALUE) {
    private val binding: ItemViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_number_plate_input, this)

        // Builds an exception naming the missing resource, so a layout without one of the expected
        // IDs fails here during construction.
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val descriptionInput = ViewBindings.findChildViewById<SbbTextInputLayout>(this, R.id.descriptionInput)
            ?: throw missingView(R.id.descriptionInput)
        val numberPlateInput = ViewBindings.findChildViewById<SbbTextInputLayout>(this, R.id.numberPlateInput)
            ?: throw missingView(R.id.numberPlateInput)
        // The binding is created only after both lookups succeed; otherwise the constructor throws
        // before it is assigned.
        binding = ItemViewBinding(this, descriptionInput, numberPlateInput)

        orientation = VERTICAL
        setBackgroundResource(R.color.white_or_charcoal)
        dividerDrawable = context.getDrawable(R.drawable.divider_recyclerview_cloud_or_iron_horizontal_padded_left_16dp)
        showDividers = SHOW_DIVIDER_MIDDLE

        // (Another version gave the number plate input a long-click listener that disabled autofill
        // (AutoFillDisablerListener) unless the application's isAutofillSafe() held; neither stands in
        // any version and nothing tells what the listener did.)
    }

    /**
     * Use this method to populate this view with data about the current number plate.
     *
     * @param numberPlate the value of the text field for the number plate
     * @param numberPlateViewState the error string id flow of the numberPlate text
     * @param onNumberPlateTextChanged callback for when the numberPlate input text changes
     * @param description the value of the text field for the description
     * @param descriptionViewState the error string id flow of the description text
     * @param onDescriptionTextChanged callback for when the description input text changes
     */
    fun populate(
        numberPlate: MutableStateFlow<String>,
        numberPlateViewState: MutableStateFlow<Int>?,
        onNumberPlateTextChanged: (String) -> Unit,
        description: MutableStateFlow<String>,
        descriptionViewState: MutableStateFlow<Int>?,
        onDescriptionTextChanged: (String) -> Unit
    ) {

        // Only the number plate gets the AllCaps filter, so typed "zh 123" becomes "ZH 123"; the
        // description keeps its case. Each input is bound to its text flow and error id flow
        // (SbbTextInputLayout.bindState, the form the other inputs use).
        binding.numberPlateInput.editText.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        binding.numberPlateInput.bindState(numberPlate, numberPlateViewState, onNumberPlateTextChanged)
        binding.descriptionInput.bindState(description, descriptionViewState, onDescriptionTextChanged)
    }

    /**
     * Both inputs are always switched together, so one never stays editable while the other is
     * disabled.
     */
    fun setInputsEnabled(isEnabled: Boolean) {
        binding.numberPlateInput.isEnabled = isEnabled
        binding.descriptionInput.isEnabled = isEnabled
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
