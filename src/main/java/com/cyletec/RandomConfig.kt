package com.cyletec

import kotlin.random.Random

/**
 * The platform's default random source (`RandomConfig.defaultSource.random()`, as ErrorView picks
 * its illustration); written from its caller.
 */
object RandomConfig {

    @JvmField
    val defaultSource: RandomSource = RandomSource()

    class RandomSource {
        fun random(): Random = Random.Default
    }
}
