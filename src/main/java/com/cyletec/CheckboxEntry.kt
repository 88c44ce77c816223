package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.MarketingPermissionCategory
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox

/**
 * A checkbox of the infos and offers view together with the marketing permission category it
 * stands for.
 */
data class CheckboxEntry(
    val view: SbbCheckbox,
    val category: MarketingPermissionCategory
)
