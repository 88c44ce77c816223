package com.zalririx.sdk.internal.domains

/**
 * Each rejected character becomes one underscore, so "My App/1" gives "My_App_1".
 */
internal object UserAgentProductScrubber {

    // Replaces every character other than a letter, digit, '-', '.' or '_' with an underscore.
    fun scrub(product: String): String = Regex("[^a-zA-Z0-9-._]").replace(product, "_")
}
