package com.cyletec

import androidx.lifecycle.withStarted

/**
 * Starts the SwissPass login for data management (variant 0) or account management (any other
 * variant) and, once the fragment is at least started, hides the matching loading indicator and
 * enables it again.
 */
internal suspend fun PersonalDataFragment.runDataManagement(blockVariant: Int) {
    // Travelers are refreshed only for a SwissPassRequestException with code 60001; every other
    // failure is swallowed here.
    if (blockVariant == 0) {
        try {
            swissPassViewModelLazy.value.proceedToLogin(LoginPurpose.LOGIN_DATA_MANAGEMENT)
        } catch (error: Exception) {
            error.message
            if (error is SwissPassRequestException && error.code == 60001) {
                personalAccountManagerLazy.value.refreshTravelers(requireContext())
            }
        } finally {
            // The indicator is restored whether login succeeded or failed, and withStarted waits
            // until the lifecycle is at least STARTED before the binding is touched.
            lifecycle.withStarted {
                binding.loadingIndicatorLogin.setLoadingIndicatorVisible(false)
                binding.loadingIndicatorLogin.setEnabledRecursive(true)
            }
        }
    } else {
        try {
            swissPassViewModelLazy.value.proceedToLogin(LoginPurpose.ACCOUNT_MANAGEMENT)
        } catch (error: Exception) {
            error.message
        } finally {
            lifecycle.withStarted {
                binding.loadingIndicatorAccount.setLoadingIndicatorVisible(false)
                binding.loadingIndicatorAccount.setEnabledRecursive(true)
            }
        }
    }
}
