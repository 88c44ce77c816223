package com.cyletec

import android.content.Context

/**
 * Stand-in written from its caller (AnimatedIlluView): one sprite group of the illustration, with
 * its flags, its speed and the loader of its next sprite.
 */
interface ItemState {
    val active: Boolean
    var receiving: Boolean
    val visible: Boolean
    val speed: Float
    val fast: Boolean
    val fromStart: Boolean
    var effect: Effect?
    val effects: List<Effect>

    /** Loads the group's next sprite, or null when there is none. */
    suspend fun nextSprite(context: Context): TextureUsage?

    /** A placement effect: [mode] 1 adds [amount] to a new sprite's start. */
    interface Effect {
        var mode: Int
        val amount: Int
    }
}
