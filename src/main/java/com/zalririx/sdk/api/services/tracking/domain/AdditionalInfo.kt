package com.zalririx.sdk.api.services.tracking.domain

/**
 * Extra data that comes with a ticket, depending on the ticketing system that issued it.
 */
interface AdditionalInfo {

    interface Empty : AdditionalInfo

    interface StringCode : AdditionalInfo {
        val shortCode: String
    }

    interface Nova : AdditionalInfo {
        val fqCode: String?
        val novaTicketId: String?
    }

    interface NovaPt : AdditionalInfo {
        val fqCode: String
        val novaTicketId: String
        val originalSystem: String
    }

    interface Sncb : AdditionalInfo {
        val ticketNumber: String
        val shortSmsCode: String
        val longSmsCode: String
    }
}
