package com.zalririx.sdk.internal

/**
 * Checks names that the user gives to billing accounts and payment profiles.
 */
internal object NameValidator {
    private const val MAX_LENGTH = 100

    @Throws(IllegalArgumentException::class)
    fun validate(value: String) {
        require(value.isNotBlank()) { "Name must not be blank" }
        require(value.length <= MAX_LENGTH) { "Name must not be longer than $MAX_LENGTH characters" }
    }
}
