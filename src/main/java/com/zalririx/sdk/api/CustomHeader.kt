/*
 * Three header names, each kept as its literal string in headerValue.
 */
package com.zalririx.sdk.api

enum class CustomHeader(val headerValue: String) {
    XTSSUPPORTID("x-ts-supportid"),
    CHANNEL("channel"),
    A11N("Authorization");
}
