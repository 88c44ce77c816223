/*
 * Wraps a community id string as the internal CommunityId implementation.
 */
package com.zalririx.sdk.api.services.tracking.domain

import androidx.annotation.Keep
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class CommunityIdRest(@Keep val value: String): CommunityId {
    override fun value(): String {
        return value
    }
}
