package com.zalririx.sdk.internal

/**
 * The OpenID Connect context credential kept in the SDK's preferences.
 */
internal class ContextCredentialSource(
    private val sharedPreferencesProvider: SharedPreferencesProvider,
) : CredentialSource {

    override fun read(): String? = sharedPreferencesProvider.sharedPreferences(PREFERENCES_NAME)
        .getString(KEY_CONTEXT_CREDENTIAL, null)
        ?.takeIf { it.isNotEmpty() }

    companion object {
        const val PREFERENCES_NAME = "ZALRIRIX_SDK_CREDENTIALS"
        const val KEY_CONTEXT_CREDENTIAL = "ZALRIRIX_SDK_CONTEXT_CREDENTIAL"
    }
}
