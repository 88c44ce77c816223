/*
 * Forwards response and callname to SwissPassException unchanged; only its type sets it apart.
 */
package ch.sbb.mobile.android.repository.user.swisspass

import com.cyletec.NetworkResponse

class SwissPassCancellationException(response: NetworkResponse, callname: String) :
    SwissPassException(response, callname)
