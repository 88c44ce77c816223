/*
 * Serializable inline wrapper around a tag string that exposes it through the Tag interface's
 * value().
 */
package com.zalririx.sdk.internal.domains

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.Tag
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class TagRest(@Keep val value: String) : Tag {
    override fun value(): String = value
}
