package com.zalririx.sdk.api.services.tracking.domain

interface StringCodeTicketData : TicketData {
    fun shortCode(): String?
    fun rows(): List<String>?

    override fun type(): TicketData.Type = TicketData.Type.STRING_CODE
}
