package com.zalririx.sdk.api.services.tracking.domain

interface ImageTicketData : TicketData {
    fun mimeType(): String
    fun data(): String
    fun checkInStationName(): String?
    fun userData(): UserData

    override fun type(): TicketData.Type = TicketData.Type.IMAGE

    interface UserData {
        fun firstName(): String
        fun lastName(): String
        fun dateOfBirth(): String
    }
}
