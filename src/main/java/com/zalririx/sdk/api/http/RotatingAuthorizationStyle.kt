package com.zalririx.sdk.api.http

import androidx.annotation.Keep
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Authorization style whose token and headers can be replaced at runtime.
 * New values handed to [update] are published through [updates].
 *
 * @property type Specifier indicating this type of authorization style (`rotating`)
 * @property initialTokenAndHeaders Initial token and headers
 * @property updates Flow of the token and headers handed over via [update]
 */
@Serializable
data class RotatingAuthorizationStyle(
    val initialTokenAndHeaders: TokenAndHeaders,
) : AuthorizationStyle {
    /**
     * Written even though it always equals its default.
     */
    @Keep
    @EncodeDefault
    override val type: String = "rotating"

    /**
     * Not serialized. A slow collector only receives the latest pending value, not every update.
     */
    @Transient
    private val updateChannel =
        MutableSharedFlow<TokenAndHeaders>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Token and headers published by [update]. */
    @Transient
    val updates: SharedFlow<TokenAndHeaders> = updateChannel.asSharedFlow()

    /**
     * Publishes new token and headers to [updates].
     *
     * @param newValue Updated token and headers
     */
    public fun update(newValue: TokenAndHeaders) {
        // Never suspends and always succeeds, since the one-slot buffer drops the oldest pending
        // value. With no collector, the value is discarded because the flow has no replay.
        updateChannel.tryEmit(newValue)
    }
}
