/*
 * Runs a zoom animation for zoom on mapState, feeding values through a callback.
 */
package com.cyletec

suspend fun mapTapCoroutine(zoom: Float, mapState: MapState, mapSource: FloatRef, event: FloatAnimationSource) {
    AnimationSpecRunner.runZoomAnimation(zoom, mapState, AnimationValueCallback(28, mapSource, event), 4)
}
