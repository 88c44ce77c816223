package ch.sbb.spc

/**
 * The outcome of showing a page in the default browser.
 */
abstract class BrowserResult
