package ch.sbb.spc

/**
 * Showing a page in the default browser failed; a browser that returns no result also ends here.
 */
class BrowserResultError(val errorCode: Int = 0, val message: String = "") : BrowserResult()
