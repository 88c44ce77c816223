package com.zalririx.sdk.api.services.authentication

/**
 * An RMVsmart login token, used to create a user.
 */
class RmvSmartToken private constructor(private val value: String) {

    init {
        require(value.isNotBlank()) { "RMVsmart token must not be blank" }
    }

    fun value(): String = value

    override fun equals(other: Any?): Boolean = (other as? RmvSmartToken)?.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "RmvSmartToken"

    companion object {
        @JvmStatic
        fun create(value: String): RmvSmartToken = RmvSmartToken(value)
    }
}
