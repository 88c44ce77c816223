package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ch.sbb.mobile.android.vnext.R

/**
 * Stand-in written from its callers (TravelerSelectionFragment, TravelerDogBikeSelectionBinding):
 * the dog and bike counter rows of the traveler selection, looked up and shown or hidden as views,
 * holding the count the sheet's view model gives them and telling a listener of a changed count:
 * a row of what it counts (the including layout's android:text), minus, the count and plus
 * (view_up_down_counter), whose minus stops at 0.
 */
class UpDownCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var counterValue = 0

    private var onCounterValueChanged: ((Int) -> Any?)? = null

    private val counter: TextView

    init {
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_up_down_counter, this)
        counter = findViewById(R.id.counter)
        counter.text = counterValue.toString()
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply { findViewById<TextView>(R.id.label).text = getText(0) }.recycle()
        findViewById<View>(R.id.minus).setOnClickListener { if (counterValue > 0) setCounterValue(counterValue - 1) }
        findViewById<View>(R.id.plus).setOnClickListener { setCounterValue(counterValue + 1) }
    }

    fun setOnCounterValueChangedListener(listener: ((Int) -> Any?)?) {
        onCounterValueChanged = listener
    }

    /** Shows [value] (the view model's count); the listener hears only of changes to it. */
    fun setCounterValue(value: Int) {
        if (value == counterValue) return
        counterValue = value
        counter.text = value.toString()
        onCounterValueChanged?.invoke(value)
    }
}
