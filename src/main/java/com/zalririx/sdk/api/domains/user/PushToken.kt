/*
 * Serializable push token whose platform defaults to "fcm". EncodeDefault keeps that default in
 * the encoded output.
 */
package com.zalririx.sdk.api.domains.user

import androidx.annotation.Keep

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class PushToken @JvmOverloads constructor(
    @field:Keep val token: String,
    @EncodeDefault @field:Keep val platform: String = "fcm",
)
