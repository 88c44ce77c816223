package com.zalririx.sdk.internal

import com.zalririx.sdk.api.domains.pass.PassMeta
import com.zalririx.sdk.internal.domains.passmeta.ZonesPassMetaRest

/**
 * Reads the pass metas of a tariff; metas of a kind this SDK does not know are left out.
 */
internal object rb_2 : TypeKeyedListSerializer<PassMeta>(
    listOf(
        Kind("zones", ZonesPassMetaRest::class, ZonesPassMetaRest.serializer()),
    ),
)
