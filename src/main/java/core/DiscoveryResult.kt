package core

import ch.sbb.spc.DiscoveryRepository

/**
 * The loaded discovery data, or the error that kept it from loading.
 */
class DiscoveryResult(
    error: Int = 0,
    errormsg: String? = null,
    val discoveryData: DiscoveryRepository.DiscoveryData? = null
) : SpcResponse(error, errormsg) {
    val code: Int
        get() = error

    val message: String?
        get() = errormsg

    val detail: String
        get() = errormsgShort ?: ""
}
