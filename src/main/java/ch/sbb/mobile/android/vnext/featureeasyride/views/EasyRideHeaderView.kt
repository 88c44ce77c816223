package ch.sbb.mobile.android.vnext.featureeasyride.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.views.TravelerBarCounterView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout

/**
 * Stand-in written from its callers: the EasyRide header, a rounded box with the title, an info
 * text and the two traveler counters, a space that the box is laid out against while the info text
 * shows, and an edit button.
 */
class EasyRideHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    class Binding(
        val container: RoundLinearLayout,
        val title: TextView,
        val info: TextView,
        val primaryCounter: TravelerBarCounterView,
        val secondaryCounter: TravelerBarCounterView,
        val space: Space,
        val editButton: ImageButton,
    )

    val binding: Binding

    init {
        val container = RoundLinearLayout(context, null).apply {
            id = R.id.container
            orientation = LinearLayout.VERTICAL
        }
        val title = TextView(context)
        val info = TextView(context).apply { id = R.id.info }
        val counters = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val primaryCounter = TravelerBarCounterView(context)
        val secondaryCounter = TravelerBarCounterView(context)
        val editButton = ImageButton(context).apply {
            id = R.id.editButton
            setImageResource(R.drawable.ic_pen)
            contentDescription = context.getString(R.string.accessibility_label_edit)
        }
        counters.addView(primaryCounter)
        counters.addView(secondaryCounter)
        counters.addView(editButton)
        container.addView(title)
        container.addView(info)
        container.addView(counters)
        val space = Space(context).apply { id = R.id.space }

        addView(space, LayoutParams(LayoutParams.MATCH_CONSTRAINT, 0).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        })
        addView(container, LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
        })
        binding = Binding(container, title, info, primaryCounter, secondaryCounter, space, editButton)
    }

    fun setOnEditClickListener(listener: (() -> Unit)?) {
        if (listener == null) {
            binding.editButton.setOnClickListener(null)
        } else {
            binding.editButton.setOnClickListener { listener() }
        }
    }
}
