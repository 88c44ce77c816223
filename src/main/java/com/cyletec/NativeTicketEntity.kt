package com.cyletec

/**
 * One stored native ticket row (the native_ticket columns LocationProvider reads and
 * TicketingCoroutine writes); price, infoLines, details and the optional list columns hold JSON.
 */
data class NativeTicketEntity(
    @JvmField val ticketId: String,
    @JvmField val productName: String,
    @JvmField val ticketHolder: String,
    @JvmField val price: String,
    @JvmField val infoLines: String,
    @JvmField val details: String,
    @JvmField val travelClass: String?,
    @JvmField val badge: String?,
    @JvmField val subtitleLines: String?,
    @JvmField val ticketHolderDateOfBirth: String?,
    @JvmField val ticketHolderTravelCard: String?,
    @JvmField val qrCodeContent: String?,
    @JvmField val transportDesignations: String?,
    @JvmField val accommodations: String?,
)
