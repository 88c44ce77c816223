package com.zalririx.sdk.api.services.tracking.domain

interface NovaTicketData : TicketData {
    fun data(): String?

    override fun type(): TicketData.Type = TicketData.Type.NOVA
}
