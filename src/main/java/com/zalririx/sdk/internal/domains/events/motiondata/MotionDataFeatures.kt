package com.zalririx.sdk.internal.domains.events.motiondata

import com.zalririx.sdk.internal.DataFeature
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("features")
internal class MotionDataFeatures(
        val version: String, val computedFeatures: Map<String, Float>) {

    /**
     * associate keeps the last value when two features share a name, so duplicate names become one
     * entry. An empty list gives an empty map.
     */
    companion object {
        /**
         * Stamped into every instance built by fromDataFeatureList.
         */
        const val VERSION_CODE = "0.0.2"

        /**
         * Construct a new [MotionDataFeatures] from previously extracted features
         *
         * @property [dataFeatureList] The previously calculated features to wrap into a [MotionDataFeatures]
         */
        fun fromDataFeatureList(dataFeatureList: List<DataFeature>): MotionDataFeatures = MotionDataFeatures(VERSION_CODE, dataFeatureList.associate { it.name to it.value })
    }
}
