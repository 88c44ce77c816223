package core

/**
 * A response that carries only the error fields.
 */
class SimpleResponse(
    error: Int = 0,
    errormsg: String? = null,
    errormsgShort: String? = null
) : SpcResponse(error, errormsg, errormsgShort) {

    constructor(response: SpcResponse) : this(response.error, response.errormsg, response.errormsgShort)
}
