/*
 * Holds a ticket payload decoded with kotlinx.serialization and exposes it through the public
 * NovaDVTicketData interface. Each override returns its constructor property unchanged, and the
 * nested UserDataRest does the same for user details. The "novaDv" serial name identifies this
 * class when it is serialized polymorphically.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.NovaDVTicketData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("novaDv")
internal data class NovaDVTicketDataRest(
    @SerialName("data")
    val data: String,
    @SerialName("userData")
    val userData: UserDataRest,
    @SerialName("fqCode")
    val fqCode: String,
    @SerialName("checkinStationName")
    val checkInStationName: String,
    @SerialName("novaTicketId")
    val novaTicketId: String?,
) : NovaDVTicketData {

    override fun data() = data

    override fun userData(): NovaDVTicketData.UserData = userData

    override fun fqCode() = fqCode

    override fun checkInStationName() = checkInStationName

    /**
     * Returns null when the JSON has null for novaTicketId. Because the property has no default, a
     * missing key still fails decoding under default Json settings.
     */
    override fun novaTicketId() = novaTicketId

    /**
     * Has no serial name of its own, so it is only ever decoded as the concrete userData field.
     * The date of birth stays the raw string, with no parsing.
     */
    @Serializable
    internal data class UserDataRest(
        @SerialName("firstName")
        val firstName: String,
        @SerialName("lastName")
        val lastName: String,
        @SerialName("dateOfBirth")
        val dateOfBirth: String
    ) : NovaDVTicketData.UserData {

        override fun dateOfBirth() = dateOfBirth

        override fun firstName() = firstName

        override fun lastName() = lastName
    }
}
