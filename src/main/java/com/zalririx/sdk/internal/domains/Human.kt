/*
 * Immutable holder for the human companion configuration: a maximum companion count and one
 * requirement setting for each of passes, date of birth, first name and last name.
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.api.domains.ConfigRequirement
import com.zalririx.sdk.api.domains.SupportedCompanionConfiguration

data class Human(
    override val maximumCompanions: Int,
    override val passes: ConfigRequirement,
    override val dateOfBirth: ConfigRequirement,
    override val firstName: ConfigRequirement,
    override val lastName: ConfigRequirement
) : SupportedCompanionConfiguration.Human
