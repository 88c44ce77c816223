package com.zalririx.sdk.api.domains.user

import com.zalririx.sdk.internal.domains.user.normalizeAndValidatePhoneNumber

import z1.a_2

/**
 * Normalized and validated phone number.
 */
class PhoneNumber(phone: String) {
    val value: String

    init {
        // value stores the normalized string from the c_2 branch's c(), not the raw input; the b_2
        // branch throws.
        when (val validatedAndNormalized = normalizeAndValidatePhoneNumber(phone)) {
            is a_2.b_2 -> throw validatedAndNormalized.c()
            is a_2.c_2 ->  value = validatedAndNormalized.c()
        }
    }

    override fun hashCode(): Int {
        // Inputs that normalize to the same value hash alike.
        return value.hashCode()
    }

    override fun toString(): String = value
}
