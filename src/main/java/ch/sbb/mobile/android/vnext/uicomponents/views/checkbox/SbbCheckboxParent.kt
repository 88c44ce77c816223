/*
 * An SbbCheckbox subtype that SbbCheckboxGroup treats as the group's master box, exposing its
 * checked state as isParentChecked.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views.checkbox

import android.content.Context
import android.util.AttributeSet

class SbbCheckboxParent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SbbCheckbox(context, attrs, defStyleAttr) {

    val isParentChecked: Boolean
        get() = isChecked
}
