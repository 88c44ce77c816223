/*
 * Carries one aliasCC string; as a data class, equality compares that value.
 */
package ch.sbb.mobile.android.repository.ticketing.purchase.dto

data class PaymentMethodAliasDto(val aliasCC: String)
