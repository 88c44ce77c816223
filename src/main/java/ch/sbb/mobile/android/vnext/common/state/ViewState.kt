/*
 * Represents a screen's state as a sealed, parcelable set of cases, so a when over it is
 * exhaustive and the state can be stored in a Bundle.
 */
package ch.sbb.mobile.android.vnext.common.state

import android.os.Parcelable
import com.cyletec.AppError
import kotlinx.parcelize.Parcelize

/**
 * State of a view: loading, success or error.
 */
sealed class ViewState : Parcelable {
    @Parcelize
    data class Loading(val isSilent: Boolean) : ViewState()

    @Parcelize
    data object Success : ViewState()

    /**
     * The silent flag and timestamp default to false and null, so Error(e) alone is valid.
     */
    @Parcelize
    data class Error(
        val exception: AppError,
        val isSilent: Boolean = false,
        val lastUpdateTimestamp: Long? = null
    ) : ViewState()
}
