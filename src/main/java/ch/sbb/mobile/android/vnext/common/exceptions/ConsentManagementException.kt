/*
 * Signals a failed consent-management step as an IllegalStateException carrying only a message.
 */
package ch.sbb.mobile.android.vnext.common.exceptions

class ConsentManagementException(message: String) : IllegalStateException(message)
