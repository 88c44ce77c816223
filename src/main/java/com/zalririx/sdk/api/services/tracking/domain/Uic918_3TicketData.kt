package com.zalririx.sdk.api.services.tracking.domain

interface Uic918_3TicketData : TicketData {
    fun data(): String
    fun userData(): UserData
    fun checkInStationName(): String?

    override fun type(): TicketData.Type = TicketData.Type.UIC918_3

    interface UserData {
        fun firstName(): String
        fun lastName(): String
        fun dateOfBirth(): String
    }
}
