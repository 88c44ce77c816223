package ch.sbb.mobile.android.repository.common.exception

/**
 * Indicates that no result was available.
 */
class NoResultException(myMessage: String? = null) : IllegalStateException(myMessage)
