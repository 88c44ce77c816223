/*
 * Shows a style-supplied icon beside a count, laid out horizontally and bottom-aligned, and
 * disables itself while the count is zero.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes
import databinding.TravelerBarCounterBinding

class TravelerBarCounterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding = TravelerBarCounterBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = LinearLayout.HORIZONTAL
        setVerticalGravity(Gravity.BOTTOM)
        applyStyleAttributes(attrs)
    }

    /**
     * Each assignment updates the displayed number and sets isEnabled to false only for 0;
     * negative values also enable the view.
     */
    var count: Int = 0
        set(value) {
            field = value
            binding.countView.text = value.toString()
            isEnabled = value != 0
        }

    private fun applyStyleAttributes(attrs: AttributeSet?) {
        // The icon comes from the android:icon attribute set on the view; the typed array is
        // recycled after this single read.
        val a: TypedArray = context.theme.obtainStyledAttributes(attrs, StyleableRes.TravelBarCounterView, 0, 0)
        binding.iconView.setImageDrawable(a.getDrawable(StyleableRes.TravelBarCounterView_android_icon))
        a.recycle()
    }
}
