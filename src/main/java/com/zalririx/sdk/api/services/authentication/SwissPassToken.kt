package com.zalririx.sdk.api.services.authentication

/**
 * A SwissPass login token, used to create a user.
 */
class SwissPassToken private constructor(private val value: String) {

    init {
        require(value.isNotBlank()) { "SwissPass token must not be blank" }
    }

    fun value(): String = value

    override fun equals(other: Any?): Boolean = (other as? SwissPassToken)?.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "SwissPassToken"

    companion object {
        @JvmStatic
        fun create(value: String): SwissPassToken = SwissPassToken(value)
    }
}
