package com.zalririx.sdk.api.services.tracking.domain

import com.google.gson.annotations.SerializedName

/**
 * The data a ticket is shown or checked with, by the system that issued it.
 */
interface TicketData {
    fun type(): Type

    enum class Type {
        @SerializedName("nova")
        NOVA,

        @SerializedName("novaDv")
        NOVA_DV,

        @SerializedName("uic918_3")
        UIC918_3,

        @SerializedName("stringCode")
        STRING_CODE,

        @SerializedName("image")
        IMAGE,

        UNKNOWN,
    }
}
