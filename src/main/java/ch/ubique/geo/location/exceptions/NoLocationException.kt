package ch.ubique.geo.location.exceptions

/**
 * This exception is thrown when the application location is not available.
 */
class NoLocationException(message: String? = null) : Exception(message)
