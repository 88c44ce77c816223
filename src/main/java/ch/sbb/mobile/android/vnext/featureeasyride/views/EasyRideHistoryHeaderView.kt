package ch.sbb.mobile.android.vnext.featureeasyride.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Stand-in written from its callers: the EasyRide history header, a title line with an icon that
 * marks a pending payment.
 */
class EasyRideHistoryHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class Binding(val titleView: TextView, val icon: ImageView) {
        val pendingPaymentIcon: ImageView
            get() = icon
    }

    val binding: Binding

    var title: String?
        get() = binding.titleView.text?.toString()
        set(value) {
            binding.titleView.text = value
        }

    init {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val titleView = TextView(context)
        val icon = ImageView(context).apply { visibility = GONE }
        row.addView(titleView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(icon, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding = Binding(titleView, icon)
    }
}
