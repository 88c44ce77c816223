package com.zalririx.sdk.api.domains.user

import com.zalririx.sdk.internal.domains.user.validateEmail

import z1.a_2

/** value object to hold a valid Email format **/
class Email(email: String) {
    val value: String

    init {
        // The b_2 branch throws what c() returns, so an Email never holds a string that failed
        // validateEmail.
        when (val validated = validateEmail(email)) {
            is a_2.b_2 -> throw validated.c()
            is a_2.c_2 -> value = validated.c()
        }
    }

    override fun equals(other: Any?): Boolean {
        // Equality compares only value, and a null or non-Email argument gives false.
        return (other as? Email)?.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String = value
}
