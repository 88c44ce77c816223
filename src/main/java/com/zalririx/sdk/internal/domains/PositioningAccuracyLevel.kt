/*
 * Gives each accuracy level an integer weight, so HIGH (10) outranks BALANCED (5).
 */
package com.zalririx.sdk.internal.domains

enum class PositioningAccuracyLevel(val weight: Int) {
    HIGH(10), BALANCED(5)
}
