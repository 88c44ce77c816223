/*
 * Holds a phone number that normalizeAndValidatePhoneNumber accepted. Construction throws the
 * returned error on failure. Equality, hashing and toString use only the normalized value.
 */
package com.zalririx.sdk.api.domains.user

import com.zalririx.sdk.internal.domains.user.normalizeAndValidatePhoneNumber

import result.KeyboardAware

/**
 * Normalized and validated phone number.
 */
class PhoneNumber(phone: String) {
    val value: String

    init {
        // Because the normalized Right value is stored, two inputs that normalize to the same
        // string compare equal and hash alike.
        when (val validatedAndNormalized = normalizeAndValidatePhoneNumber(phone)) {
            is KeyboardAware.Left -> throw validatedAndNormalized.value
            is KeyboardAware.Right ->  value = validatedAndNormalized.value
        }
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneNumber) return false
        return value == other.value
    }

    override fun toString(): String = value
}
