/*
 * Serializes a pass meta variant tagged "zones" that holds a list of REST zone objects and returns
 * that same list through the ZonesPassMeta interface.
 */
package com.zalririx.sdk.internal.domains.passmeta

import com.zalririx.sdk.api.domains.pass.ZonesPassMeta
import com.zalririx.sdk.api.domains.pass.zone.Zone
import com.zalririx.sdk.internal.domains.pass.zone.ZoneRest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zones")
internal data class ZonesPassMetaRest(
    @SerialName("zones")
    val zones: List<ZoneRest>,
) : ZonesPassMeta {
    override fun zones(): List<Zone> {
        return zones
    }
}
