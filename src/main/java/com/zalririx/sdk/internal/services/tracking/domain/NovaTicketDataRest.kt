/*
 * Serializable Nova ticket payload holding a nullable data string, tagged "nova".
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.NovaTicketData
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("nova")
internal data class NovaTicketDataRest(val data: String?) : NovaTicketData {

    /**
     * Returns the stored property unchanged, null included.
     */
    override fun data(): String? = data
}
