package com.cyletec

/**
 * Written from its callers (CoroutineDispatchLambda's traveler lookup): thrown when a stored row
 * or id that the caller needs is missing, such as a logged-in traveler.
 */
class DataNotFoundException(message: String? = null) : Exception(message)
