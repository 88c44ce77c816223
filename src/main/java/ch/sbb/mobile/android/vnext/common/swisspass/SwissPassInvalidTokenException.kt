package ch.sbb.mobile.android.vnext.common.swisspass

import ch.sbb.spc.ErrorResponse as SpcResponse

/**
 * Indicates that the access token is not valid
 */
class SwissPassInvalidTokenException(response: SpcResponse, callname: String) :
    SwissPassException(response, callname)
