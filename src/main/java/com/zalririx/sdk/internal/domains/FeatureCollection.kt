/*
 * Holds a list of polygon features and lets callers loop over their coordinates directly by
 * handing the whole collection to CoordinatesIterator.
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.internal.CoordinatesIterator
import kotlinx.serialization.Serializable

@Serializable
data class FeatureCollection(
    val features: List<Feature>,
    val type: String = "FeatureCollection"
) : Iterable<Coordinates> {

    /**
     * False when the features list is empty.
     */
    fun hasFeatures(): Boolean {
        return features.isNotEmpty()
    }

    override fun iterator(): Iterator<Coordinates> = CoordinatesIterator(this)
}
