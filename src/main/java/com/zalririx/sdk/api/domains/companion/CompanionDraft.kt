package com.zalririx.sdk.api.domains.companion

/**
 * A companion to be created or updated.
 */
interface CompanionDraft
