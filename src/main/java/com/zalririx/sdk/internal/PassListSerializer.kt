package com.zalririx.sdk.internal

import com.zalririx.sdk.internal.adapters.json.pass.PassRest
import com.zalririx.sdk.internal.adapters.json.pass.UnknownPassTypeRest

/**
 * Reads a companion's passes. A pass of a kind this SDK does not know reads as
 * UnknownPassTypeRest, so the list keeps its length.
 */
internal object PassListSerializer : TypeKeyedListSerializer<PassRest>(
    kinds = emptyList(),
    unknown = UnknownPassTypeRest,
)
