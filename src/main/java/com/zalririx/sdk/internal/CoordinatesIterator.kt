package com.zalririx.sdk.internal

import com.zalririx.sdk.internal.domains.Coordinates
import com.zalririx.sdk.internal.domains.FeatureCollection

/**
 * Walks every position of every ring of every feature, in order.
 */
internal class CoordinatesIterator(featureCollection: FeatureCollection) : Iterator<Coordinates> {
    private val positions: Iterator<Coordinates> = featureCollection.features
        .asSequence()
        .flatMap { feature -> feature.geometry.ringList.orEmpty().asSequence() }
        .flatMap { ring -> ring.asSequence() }
        .iterator()

    override fun hasNext(): Boolean = positions.hasNext()

    override fun next(): Coordinates = positions.next()
}
