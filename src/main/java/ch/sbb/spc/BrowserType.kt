package ch.sbb.spc

/**
 * How a browser on the device can serve a custom tab: installed and current, too old, or
 * disabled.
 */
enum class BrowserType {
    INSTALLED,
    OLD,
    DISABLED
}
