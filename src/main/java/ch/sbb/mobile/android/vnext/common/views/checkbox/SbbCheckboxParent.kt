package ch.sbb.mobile.android.vnext.common.views.checkbox

import android.content.Context
import android.util.AttributeSet

/**
 * The parent row of an SbbCheckboxGroup; checked for both ALL and ANY.
 */
class SbbCheckboxParent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SbbCheckbox(context, attrs, defStyleAttr)
