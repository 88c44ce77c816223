package com.cyletec

/**
 * The identity assurance level ("ial") that the ID token and the user info carry for an account.
 */
enum class IdentityAssuranceLevel
