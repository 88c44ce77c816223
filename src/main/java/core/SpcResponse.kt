package core

/**
 * The result of a login client request. An [error] of 0 means success.
 */
abstract class SpcResponse(
    val error: Int = 0,
    val errormsg: String? = null,
    val errormsgShort: String? = null
)
