package com.cyletec

/**
 * Stand-in written from its callers: the slider state of a disabled EasyRide slider; showRetry
 * tells whether the slider offers a retry.
 */
class DisabledSliderState(
    isStop: Boolean,
    showLoading: Boolean,
    contentDescriptionStringRes: List<Int>?,
    backgroundVisible: Boolean,
    val showRetry: Boolean,
) : SliderState(isStop, showLoading, contentDescriptionStringRes, backgroundVisible)
