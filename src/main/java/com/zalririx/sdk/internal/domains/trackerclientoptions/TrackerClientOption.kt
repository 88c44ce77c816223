package com.zalririx.sdk.internal.domains.trackerclientoptions

/**
 * An option the backend sets on a tracker, written as "name" or "name:value".
 */
internal abstract class TrackerClientOption(private val optionName: OptionName) {

    fun getOptionName(): String = optionName.optionName
}
