/*
 * Signals that an expected result was absent, with an optional message and cause.
 */
package ch.sbb.mobile.android.vnext.common.exceptions

class NoResultException(message: String? = null, cause: Throwable? = null) :
    IllegalStateException(message, cause)
