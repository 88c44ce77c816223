/*
 * Holds an image ticket as a kotlinx.serialization model with serial name "image", and exposes its
 * fields through the ImageTicketData accessor methods. Passenger details sit in the nested
 * UserDataRest.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.ImageTicketData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("image")
internal data class ImageTicketDataRest(
    val mimeType: String,
    val data: String,
    val userData: UserDataRest,
    @SerialName("checkinStationName") val checkInStationName: String?,
) : ImageTicketData {
    override fun mimeType(): String = mimeType
    override fun data(): String = data
    /**
     * May be null; in serialized form the key is spelled checkinStationName.
     */
    override fun checkInStationName(): String? = checkInStationName
    /**
     * The return type narrows to the concrete UserDataRest, which implements
     * ImageTicketData.UserData.
     */
    override fun userData(): UserDataRest = userData

    /**
     * The date of birth is kept as a raw string and is never parsed.
     */
    @Serializable
    data class UserDataRest(
        val firstName: String,
        val lastName: String,
        val dateOfBirth: String
    ) : ImageTicketData.UserData {
        override fun firstName(): String = firstName
        override fun lastName(): String = lastName
        override fun dateOfBirth(): String = dateOfBirth
    }
}
