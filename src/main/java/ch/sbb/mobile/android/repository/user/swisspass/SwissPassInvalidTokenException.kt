/*
 * Passes response and callname straight to SwissPassException; callers can tell it apart only by
 * its type.
 */
package ch.sbb.mobile.android.repository.user.swisspass

import com.cyletec.NetworkResponse

class SwissPassInvalidTokenException(response: NetworkResponse, callname: String) :
    SwissPassException(response, callname)
