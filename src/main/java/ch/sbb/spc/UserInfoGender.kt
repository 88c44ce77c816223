/*
 * Gender values; UNSPECIFIED covers empty or unrecognized input.
 */
package ch.sbb.spc

enum class UserInfoGender {
    FEMALE,
    MALE,
    UNSPECIFIED
}
