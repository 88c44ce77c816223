/*
 * Stores SDK parameters as entries in a SharedPreferences file, with the custom headers and the
 * authorization style kept as JSON text. load rebuilds the parameters and uses a default for each
 * missing entry. If any read or decode throws, load wipes the whole file. save writes every entry
 * through one editor and then applies it.
 */
package com.zalririx.sdk.internal.domains

import android.content.SharedPreferences

import com.zalririx.sdk.api.http.PlainAuthorizationStyle
import com.zalririx.sdk.api.http.RotatingAuthorizationStyle
import com.zalririx.sdk.internal.AuthorizationStyleSerializer
import com.zalririx.sdk.internal.json

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class SharedPreferencesZalririxSdkParametersStorage(
    private val sharedPreferences: SharedPreferences
) : ZalririxSdkParametersStorage {

    /**
     * Defaults: a missing name or domain is read as an empty string, missing headers as a new
     * CustomHeaders, a missing style as PlainAuthorizationStyle and a missing quick-start flag as
     * true.
     */
    override fun load(): ZalririxSdkParameters = try {
        checkState()

        ZalririxSdkParameters(
            zalririxServerUrl = getApiUrl(),
            appDomain = AppDomain.of(sharedPreferences.getString(ZALRIRIX_APP_DOMAIN, "") ?: ""),
            appName = AppName.of(sharedPreferences.getString(ZALRIRIX_APP_NAME, "") ?: ""),
            customHeaders = (sharedPreferences.getString(ZALRIRIX_SDK_CUSTOM_HEADERS, null)?.let {
                // The JSON is decoded as nullable, so a stored JSON null also falls back to an
                // empty CustomHeaders.
                json.decodeFromString<CustomHeaders?>(it)
            } ?: CustomHeaders()).customHeaders,
            authorizationStyle = sharedPreferences.getString(ZALRIRIX_SDK_AUTHENTICATION_STYLE, null)?.let {
                json.decodeFromString(AuthorizationStyleSerializer, it)
            } ?: PlainAuthorizationStyle(),
            quickStartStationLookup = sharedPreferences.getBoolean(ZALRIRIX_SDK_QUICKSTART_STATION_LOOKUP, true)
        )
    } catch (e: Exception) {
        // commit clears the file synchronously, removing every key in it and not only the keys
        // below, before the exception is rethrown. The next load therefore sees only defaults.
        sharedPreferences.edit().clear().commit()
        throw e
    }

    override fun save(parameters: ZalririxSdkParameters) {
        checkState()

        val editor = sharedPreferences.edit()
        editor.putString(ZALRIRIX_APP_NAME, parameters.appName.value)
        editor.putString(ZALRIRIX_APP_DOMAIN, parameters.appDomain.value)
        editor.putString(ZALRIRIX_SDK_API_URL, parameters.zalririxServerUrl)

        // With a rotating style, the headers saved are those of its initial token, and
        // customHeaders is not written.
        val headers = when (val style = parameters.authorizationStyle) {
            is RotatingAuthorizationStyle -> style.initialTokenAndHeaders.headers
            else -> parameters.customHeaders
        }

        editor.putString(ZALRIRIX_SDK_CUSTOM_HEADERS, json.encodeToString(CustomHeaders(headers)))

        editor.putString(
            ZALRIRIX_SDK_AUTHENTICATION_STYLE,
            json.encodeToString(AuthorizationStyleSerializer, parameters.authorizationStyle)
        )

        editor.putBoolean(ZALRIRIX_SDK_QUICKSTART_STATION_LOOKUP, parameters.quickStartStationLookup)

        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
    }

    private fun checkState() {
    }

    /**
     * Returns the saved URL, or a built-in default when none was saved.
     */
    private fun getApiUrl(): String {
        val apiUrl = sharedPreferences.getString(ZALRIRIX_SDK_API_URL, null)
        return if (apiUrl != null) {
            apiUrl
        } else {
            "https://api.transit-sdk.example/"
        }
    }

    /**
     * Preference keys. Changing one leaves data saved under the old key unread.
     */
    companion object {
        const val ZALRIRIX_APP_NAME = "ZALRIRIX_SDK_APP_NAME"
        const val ZALRIRIX_APP_DOMAIN = "ZALRIRIX_SDK_APP_DOMAIN"
        const val ZALRIRIX_SDK_API_URL = "ZALRIRIX_SDK_API_URL"
        const val ZALRIRIX_SDK_CUSTOM_HEADERS = "ZALRIRIX_SDK_CUSTOM_HEADERS"
        const val ZALRIRIX_SDK_AUTHENTICATION_STYLE = "ZALRIRIX_SDK_AUTHENTICATION_STYLE"
        const val ZALRIRIX_SDK_QUICKSTART_STATION_LOOKUP = "ZALRIRIX_SDK_QUICKSTART_STATION_LOOKUP"
    }
}
