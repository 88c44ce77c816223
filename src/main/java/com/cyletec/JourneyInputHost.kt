package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.InputForConnection

/**
 * Stand-in written from its callers (LocationPickerFragment): a sibling fragment holding the
 * journey input that the place picker edits. The picker starts from [currentInput], enables the
 * via slots by [areViasEnabled] and hands the edited input back through [onInputChanged].
 */
interface JourneyInputHost {
    fun currentInput(): InputForConnection

    fun areViasEnabled(): Boolean

    fun onInputChanged(input: InputForConnection?)
}
