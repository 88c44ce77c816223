/*
 * Serializable ticket settings holding a class level and an optional fare type display name. The
 * create factory always leaves the name null.
 */
package com.zalririx.sdk.api.domains.user

import kotlinx.serialization.Serializable

@Serializable
open class TicketSettings private constructor(
    @get:JvmName("classLevel") val classLevel: ClassLevel,
    @get:JvmName("fareTypeDisplayName") val fareTypeDisplayName: String?
) {
    companion object {
        @JvmStatic
        fun create(classLevel: ClassLevel): TicketSettings {
            return TicketSettings(classLevel, null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketSettings) return false
        if (classLevel != other.classLevel) return false
        if (fareTypeDisplayName != other.fareTypeDisplayName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = classLevel.hashCode()
        // Combines both fields with the usual multiplier 31, and a null name contributes 0. This
        // keeps hashing consistent with equals, which compares both fields.
        result = 31 * result + (fareTypeDisplayName?.hashCode() ?: 0)
        return result
    }

}
