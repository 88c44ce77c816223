/*
 * Provides the field-less AdditionalInfo.Empty as a single object, serialized under the serial
 * name "empty".
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.AdditionalInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("empty")
internal object Empty : AdditionalInfo.Empty
