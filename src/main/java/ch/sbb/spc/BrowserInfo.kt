package ch.sbb.spc

/**
 * A browser package on the device and how it can serve a custom tab.
 */
data class BrowserInfo(val type: BrowserType, val packageName: String)
