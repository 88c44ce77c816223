/*
 * Fare categories; the constants are lowercase, so name() and valueOf() use lowercase strings.
 */
package com.zalririx.sdk.api.services.tracking.domain

enum class FareType {
    full, half, child, youth, reduced, senior
}
