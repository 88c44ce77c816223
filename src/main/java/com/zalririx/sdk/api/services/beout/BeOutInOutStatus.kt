/*
 * A tracker's be-out status, in or out; `in` needs backticks because it is a Kotlin keyword.
 */
package com.zalririx.sdk.api.services.beout

enum class BeOutInOutStatus { `in`, out }
