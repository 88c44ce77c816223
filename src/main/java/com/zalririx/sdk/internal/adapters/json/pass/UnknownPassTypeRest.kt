/*
 * Supplies one shared PassRest value for passes of unrecognised type; every nullable field is null
 * and only the tariff id holds a fixed placeholder.
 */
package com.zalririx.sdk.internal.adapters.json.pass

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import com.zalririx.sdk.api.domains.user.ClassLevel
import kotlinx.serialization.Serializable

/**
 * Stands in for a pass whose type is not recognised.
 */
@Serializable
object UnknownPassTypeRest : PassRest {
    @Keep
    override val id: String? = null

    /**
     * Non-nullable, so it takes a constant placeholder id, created once when the object is first
     * initialised.
     */
    @Keep
    override val tariffId: TariffId =
        TariffId.create("unrecognised-type")

    @Keep
    override val classLevel: ClassLevel? = null

    @Keep
    override val validFrom: Instant? = null

    @Keep
    override val validTo: Instant? = null

    @Keep
    override val createdAt: Instant? = null
}
