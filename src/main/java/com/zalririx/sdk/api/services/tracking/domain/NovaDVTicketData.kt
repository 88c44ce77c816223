package com.zalririx.sdk.api.services.tracking.domain

interface NovaDVTicketData : TicketData {
    fun data(): String
    fun userData(): UserData
    fun fqCode(): String
    fun checkInStationName(): String
    fun novaTicketId(): String?

    override fun type(): TicketData.Type = TicketData.Type.NOVA_DV

    interface UserData {
        fun firstName(): String
        fun lastName(): String
        fun dateOfBirth(): String
    }
}
