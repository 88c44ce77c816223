package com.cyletec

/**
 * How the user confirms a reauthentication on the device.
 */
enum class AuthMethod {
    DEVICE_SCREENLOCK,
    FINGERPRINT_ONLY
}
