/*
 * Provides a vertical group of accessibility radio buttons and maps AccessibilityFilter values to
 * them. The init block inflates the layout and resolves the radio group and five buttons into a
 * PaymentMethodViewHolder. onFinishInflate then attaches a CheckedChangeListener built with this
 * view to the group. setFilter sets the selection from outside by ordinal, and
 * filterChangedListener holds the callback passed to setOnAccessibilityFilterChangedListener.
 */
package ch.sbb.mobile.android.vnext.main.plan.extendedsearch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioGroup
import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter
import com.cyletec.CheckedChangeListener
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds3
import com.cyletec.PaymentMethodViewHolder
import com.cyletec.ResourceIds
import com.cyletec.ResultCallback11
import com.google.android.material.radiobutton.MaterialRadioButton

import androidx.viewbinding.ViewBindings
class AccessibilityFilterGroup(
    context: Context,
    attributeSet: AttributeSet?,
) : LinearLayout(context, attributeSet, 0) {
    @JvmField
    val buttons: PaymentMethodViewHolder

    /**
     * Starts null; within this class, only setOnAccessibilityFilterChangedListener assigns it.
     */
    @JvmField
    var filterChangedListener: ResultCallback11? = null

    init {
        LayoutInflater.from(context).inflate(LayoutIds3.view_accessibility_filter_group, this)

        // Reports a child view that is absent from the inflated layout
        fun missingView(viewId: Int): Nothing {
            ErrorReporter2.throwNullPointer("Missing required view with ID: " + resources.getResourceName(viewId))
            throw NullPointerException()
        }

        val radioGroup = ViewBindings.findChildViewById(this, ResourceIds.accesibilityFilterRadioGroup) as RadioGroup?
            ?: missingView(ResourceIds.accesibilityFilterRadioGroup)
        val showAllConnections =
            ViewBindings.findChildViewById(this, ResourceIds.showAllConnections) as MaterialRadioButton?
                ?: missingView(ResourceIds.showAllConnections)
        val showWheelChair = ViewBindings.findChildViewById(this, ResourceIds.showWheelChair) as MaterialRadioButton?
            ?: missingView(ResourceIds.showWheelChair)
        val showWithoutAppointment =
            ViewBindings.findChildViewById(this, ResourceIds.showWithoutAppointment) as MaterialRadioButton?
                ?: missingView(ResourceIds.showWithoutAppointment)
        val showWithoutHelp = ViewBindings.findChildViewById(this, ResourceIds.showWithoutHelp) as MaterialRadioButton?
            ?: missingView(ResourceIds.showWithoutHelp)
        val showWithoutShuttle =
            ViewBindings.findChildViewById(this, ResourceIds.showWithoutShuttle) as MaterialRadioButton?
                ?: missingView(ResourceIds.showWithoutShuttle)
        buttons = PaymentMethodViewHolder(
            this,
            radioGroup,
            showAllConnections,
            showWheelChair,
            showWithoutAppointment,
            showWithoutHelp,
            showWithoutShuttle,
        )
        orientation =
            LinearLayout.VERTICAL
    }

    /**
     * Declared after init, so NO_FILTER is assigned only after the buttons are bound; within this
     * class, only setFilter writes it, and only with NO_FILTER.
     */
    @JvmField
    var selectedFilter: AccessibilityFilter = AccessibilityFilter.NO_FILTER

    val selectedValue: AccessibilityFilter
        get() = selectedFilter

    /**
     * onFinishInflate runs only when this view itself is inflated from XML, so an instance built
     * in code gets no checked-change listener.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        (buttons.rootFrame as RadioGroup)
            .setOnCheckedChangeListener(CheckedChangeListener(this, 0))
    }

    fun setFilter(filter: AccessibilityFilter) {
        // Maps filter ordinals to buttons: 0, 1, 2, 3 and 6 each pick one button's id, while any
        // other ordinal, for example 4 or 5, yields defaultId.
        val checkId = when (filter.ordinal) {
            6 -> (buttons.accessoryView as MaterialRadioButton).id
            0 -> (buttons.iconView as MaterialRadioButton).id
            1 -> (buttons.subtitleView as MaterialRadioButton).id
            2 -> (buttons.extraView as MaterialRadioButton).id
            3 -> (buttons.titleView as MaterialRadioButton).id
            else -> defaultId
        }

        if (checkId == defaultId) { // Unselect all values when no button matches the filter
            // This branch resets selectedFilter before clearing the group, while the other branch
            // only checks a button and does not assign selectedFilter here.
            selectedFilter = AccessibilityFilter.NO_FILTER
            (buttons.rootFrame as RadioGroup).clearCheck()
        } else {
            (buttons.rootFrame as RadioGroup).check(checkId)
        }
    }

    fun setOnAccessibilityFilterChangedListener(listener: ResultCallback11) {
        filterChangedListener = listener
    }

    companion object {
        /**
         * Marks that no button matches; setFilter compares against it and never passes it to
         * check.
         */
        private const val defaultId = 0
    }
}
