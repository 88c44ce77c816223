package ch.sbb.mobile.android.vnext.common.swisspass

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException
import kotlinx.parcelize.Parcelize

/**
 * Every state must be parcelable, so each property type, including the exception in Error, has to
 * be supported by Parcelize. Loading.silent is true for activation and pull-to-refresh, and false
 * for other loads.
 */
sealed class SwissPassViewState : Parcelable {
    /**
     * Status information is loading.
     */
    @Parcelize
    data class Loading(
        val silent: Boolean,
    ) : SwissPassViewState()

    /**
     * User is not linked with card and therefore has no swisspass. This state determines the total
     * lack of swisspass.
     */
    @Parcelize
    object AccountIsNotLinkedWithCard : SwissPassViewState()

    /**
     * User is not logged in into swisspass.
     */
    @Parcelize
    object LoggedOut : SwissPassViewState()

    /**
     * User is logged into SwissPass and can now activate the SwissPass. Also used when there
     * were too many activations; both cases have the same outcome.
     */
    @Parcelize
    object ActivationPossible : SwissPassViewState()

    /**
     * SwissPassCard is blocked.
     */
    @Parcelize
    object AccountBlocked : SwissPassViewState()

    /**
     * User is logged in and a SwissPass is available.
     */
    @Parcelize
    data class Available(
        val digitalSwissPassEnabled: Boolean,
    ) : SwissPassViewState()

    /**
     * Something went wrong.
     */
    @Parcelize
    data class Error(
        val exception: UserFacingException,
    ) : SwissPassViewState()

    /**
     * SwissPass is unavailable
     */
    @Parcelize
    object Unavailable : SwissPassViewState()

}
