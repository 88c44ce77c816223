/*
 * Creates, reads, updates and deletes companions by string id through suspending calls that report
 * outcomes as Result. Creation and update both take a CompanionDraft. A separate pass manager
 * covers each companion's passes.
 */
package com.zalririx.sdk.api.services.companion

import com.zalririx.sdk.api.domains.companion.Companion
import com.zalririx.sdk.api.domains.companion.CompanionDraft
import kotlinx.coroutines.flow.Flow

interface CompanionManager {
    val passManager: CompanionPassManager

    /**
     * Each emission carries either the companion set or a failure, so collectors must handle both.
     */
    val companions: Flow<Result<Set<Companion>>>

    suspend fun createCompanion(
        draft: CompanionDraft
    ): Result<Companion>

    suspend fun getCompanion(
        id: String
    ): Result<Companion>

    suspend fun getCompanions(): Result<Set<Companion>>

    suspend fun updateCompanion(
        id: String,
        draft: CompanionDraft
    ): Result<Companion>

    suspend fun deleteCompanion(
        id: String
    ): Result<Unit>
}
