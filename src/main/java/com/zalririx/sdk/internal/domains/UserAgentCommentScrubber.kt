package com.zalririx.sdk.internal.domains

/**
 * Replaces characters not allowed in a user agent comment with an underscore.
 */
internal object UserAgentCommentScrubber {

    fun scrub(comment: String): String {
        // Any character outside letters, digits, hyphen, dot, comma, underscore and space becomes
        // "_", so "(a;b)" gives "_a_b_".
        val regexp = Regex("[^a-zA-Z0-9-.,_ ]")
        return comment.replace(regexp, "_")
    }
}
