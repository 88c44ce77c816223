package com.zalririx.sdk.api.domains

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/** Identifier of an image. */
@JvmInline
@Serializable
value class ImageId(val value: String)
