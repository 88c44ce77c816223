package com.cyletec

import androidx.annotation.StringRes

/**
 * One emergency phone number: a label resource and the number resource.
 */
data class EmergencyNumberItem(@StringRes val labelRes: Int, @StringRes val numberRes: Int) : EmergencyListItem
