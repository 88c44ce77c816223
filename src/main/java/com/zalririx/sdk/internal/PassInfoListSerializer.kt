package com.zalririx.sdk.internal

import com.zalririx.sdk.api.domains.pass.PassInfo
import com.zalririx.sdk.internal.domains.passinfo.GenericPassInfoRest
import com.zalririx.sdk.internal.domains.passinfo.HalfFarePassInfoRest
import com.zalririx.sdk.internal.domains.passinfo.SwissPassInfoRest

/**
 * Pass infos of a kind this SDK does not know are left out of the list.
 */
internal object PassInfoListSerializer : TypeKeyedListSerializer<PassInfo>(
    listOf(
        Kind("generic", GenericPassInfoRest::class, GenericPassInfoRest.serializer()),
        Kind("halfFare", HalfFarePassInfoRest::class, HalfFarePassInfoRest.serializer()),
        Kind("swissPass", SwissPassInfoRest::class, SwissPassInfoRest.serializer()),
    ),
)
