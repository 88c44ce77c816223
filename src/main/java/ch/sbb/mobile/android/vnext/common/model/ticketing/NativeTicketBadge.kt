/*
 * Serializable enum of ticket badges; SAVER is its only value.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing

import com.cyletec.SerializableEnum as ModelAnnotation

@ModelAnnotation
enum class NativeTicketBadge { SAVER }
