package ch.sbb.mobile.android.vnext.common.views.checkbox

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Keeps one SbbCheckboxParent in sync with its SbbCheckbox siblings; only direct children present
 * at inflation are tracked.
 */
class SbbCheckboxGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmField
    var parentCheckbox: SbbCheckbox? = null

    @JvmField
    val checkboxes = ArrayList<SbbCheckbox>()

    @JvmField
    var initialized = false

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (index in 0 until childCount) {
            when (val child = getChildAt(index)) {
                is SbbCheckboxParent -> {
                    child.addCheckStateListener(GroupStatePropagator(this))
                    parentCheckbox = child
                }
                is SbbCheckbox -> {
                    child.addCheckStateListener(GroupStateAggregator(this))
                    checkboxes += child
                }
            }
        }
    }
}
