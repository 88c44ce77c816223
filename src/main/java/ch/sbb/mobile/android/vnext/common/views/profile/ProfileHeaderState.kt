/*
 * Parcelable header states: logged out, with a flag for showing the login button, or logged in
 * with a name and an email.
 */
package ch.sbb.mobile.android.vnext.common.views.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed class ProfileHeaderState : Parcelable {

    @Parcelize
    data class LoggedOut(val showLoginButton: Boolean) : ProfileHeaderState()

    @Parcelize
    data class LoggedIn(val fullName: String, val email: String) : ProfileHeaderState()
}
