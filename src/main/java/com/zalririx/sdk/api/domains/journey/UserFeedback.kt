package com.zalririx.sdk.api.domains.journey

/**
 * What the user said about a journey: whether it was recorded correctly, and why not.
 */
interface UserFeedback {
    fun correct(): Boolean
    fun comment(): String?
}
