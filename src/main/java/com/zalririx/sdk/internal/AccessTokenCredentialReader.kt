package com.zalririx.sdk.internal

/**
 * Reads the access token stored by the token authorization style.
 */
internal class AccessTokenCredentialReader(
    private val sharedPreferencesProvider: SharedPreferencesProvider,
) : CredentialSource {

    override fun read(): String? = sharedPreferencesProvider.sharedPreferences(ContextCredentialSource.PREFERENCES_NAME)
        .getString(KEY_ACCESS_TOKEN, null)
        ?.takeIf { it.isNotEmpty() }

    companion object {
        const val KEY_ACCESS_TOKEN = "ZALRIRIX_SDK_ACCESS_TOKEN"
    }
}
