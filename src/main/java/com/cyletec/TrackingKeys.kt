package com.cyletec

/**
 * Checks the key of an analytics event property before the property is built.
 */
object TrackingKeys {

    private val KEY_PATTERN = Regex("^[a-z][a-z0-9_]*$")

    /** Returns [key] when it is a lowercase property key, else throws IllegalArgumentException. */
    @JvmStatic
    fun requireValid(key: String): String {
        require(KEY_PATTERN.matches(key)) { "Property name can contain only `a-z`, `0-9`, `_`, must start with `a-z`: $key" }
        return key
    }

    /** The same check as [requireValid]. */
    @JvmStatic
    fun validate(key: String): String = requireValid(key)
}
