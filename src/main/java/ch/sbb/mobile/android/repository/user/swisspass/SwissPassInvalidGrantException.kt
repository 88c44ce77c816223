/*
 * Wraps a cause in an IOException, whose message is then taken from that cause.
 */
package ch.sbb.mobile.android.repository.user.swisspass

import java.io.IOException

class SwissPassInvalidGrantException(cause: Throwable) : IOException(cause)
