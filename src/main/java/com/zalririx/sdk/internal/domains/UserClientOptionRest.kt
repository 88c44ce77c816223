/*
 * Wraps a plain string as a UserClientOption that serializes as that bare string value.
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.api.domains.UserClientOption
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class UserClientOptionRest(val value: String) : UserClientOption {
    override fun value(): String = value
}
