package com.cyletec

import androidx.annotation.StringRes

/**
 * The header row of the emergency numbers list.
 */
data class EmergencyNumberHeader(@StringRes val titleRes: Int) : EmergencyListItem
