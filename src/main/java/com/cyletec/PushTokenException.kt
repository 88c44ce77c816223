package com.cyletec

/**
 * Thrown when no push token can be had for the registration.
 */
class PushTokenException(message: String) : Exception(message)
