/*
 * Wraps another throwable as its cause and adds no state or behaviour of its own.
 */
package ch.sbb.mobile.android.vnext.featureautomaticticketing.zalririx.exception

class GenericCheckInErrorException(cause: Throwable) : Exception(cause)
