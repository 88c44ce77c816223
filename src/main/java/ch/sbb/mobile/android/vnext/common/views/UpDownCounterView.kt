package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Stand-in written from its callers (TravelerSelectionFragment, TravelerDogBikeSelectionBinding):
 * the dog and bike counter rows of the traveler selection, looked up and shown or hidden as views.
 */
class UpDownCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
