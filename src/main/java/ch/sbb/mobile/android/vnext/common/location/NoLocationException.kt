package ch.sbb.mobile.android.vnext.common.location

/**
 * Exception for when no location is available.
 *
 * @param throwable the [Throwable] that triggered this
 */
class NoLocationException(throwable: Throwable?) : Exception(throwable)
