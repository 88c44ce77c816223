/*
 * Holds a UIC 918-3 ticket's data string, the holder's name and birth date, and an optional
 * check-in station in a kotlinx serializable form that also implements the public ticket-data
 * interfaces.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.Uic918_3TicketData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When serialized polymorphically, this type is identified by "uic918_3" rather than by its class
 * name.
 */
@Serializable
@SerialName("uic918_3")
data class Uic918_3TicketDataRest(
    val data: String,
    val userData: UserDataRest,
    @SerialName("checkinStationName")
    val checkInStationName: String?
) : Uic918_3TicketData {

    override fun data(): String = data

    /**
     * Returns the nested UserDataRest as the interface type.
     */
    override fun userData(): Uic918_3TicketData.UserData = userData

    override fun checkInStationName(): String? = checkInStationName

    @Serializable
    data class UserDataRest(
        val firstName: String,
        val lastName: String,
        val dateOfBirth: String
    ) : Uic918_3TicketData.UserData {

        override fun firstName(): String = firstName

        override fun lastName(): String = lastName

        override fun dateOfBirth(): String = dateOfBirth
    }

}
