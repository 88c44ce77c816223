package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Stand-in written from its callers (TravelerSelectionFragment, TravelerDogBikeSelectionBinding):
 * the dog and bike counter rows of the traveler selection, looked up and shown or hidden as views,
 * holding the count the sheet's view model gives them and telling a listener of a changed count.
 */
class UpDownCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var counterValue = 0

    private var onCounterValueChanged: ((Int) -> Any?)? = null

    fun setOnCounterValueChangedListener(listener: ((Int) -> Any?)?) {
        onCounterValueChanged = listener
    }

    /** Shows [value] (the view model's count); the listener hears only of changes to it. */
    fun setCounterValue(value: Int) {
        if (value == counterValue) return
        counterValue = value
        onCounterValueChanged?.invoke(value)
    }
}
