package com.cyletec

/**
 * What the EasyRide slider shows: the side it stands on, whether it is loading, its spoken
 * description and whether its circle keeps the neutral background.
 */
open class SliderState(
    val isStop: Boolean,
    val showLoading: Boolean,
    val contentDescriptionStringRes: List<Int>?,
    val backgroundVisible: Boolean,
)
