/*
 * Wraps an email string that validateEmail accepted and throws the returned Left error otherwise.
 * Instances compare and hash by the validated value.
 */
package com.zalririx.sdk.api.domains.user

import com.zalririx.sdk.internal.domains.user.validateEmail

import result.KeyboardAware

/** value object to hold a valid Email format **/
class Email(email: String) {
    val value: String

    init {
        // The Right value is what gets stored, not the raw argument, so equality uses whatever
        // validateEmail returns.
        when (val validated = validateEmail(email)) {
            is KeyboardAware.Left -> throw validated.value
            is KeyboardAware.Right -> value = validated.value
        }
    }

    override fun equals(other: Any?): Boolean {
        return (other as? Email)?.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String = value
}
