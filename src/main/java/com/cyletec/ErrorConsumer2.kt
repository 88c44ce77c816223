package com.cyletec

import ch.sbb.spc.ErrorResponse as AuthError

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import ch.sbb.spc.SwissPassMobileSettings
import ch.sbb.spc.SwissPassLoginClient
import ch.sbb.spc.SwissPassMobileUpdater
import java.io.InputStream
import java.io.OutputStream
import java.security.KeyPairGenerator
import java.security.Provider
import java.time.LocalTime
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import kotlinx.serialization.json.Json

/**
 * Behaviour of toString depends on kind. The companion holds the SwissPass Mobile settings and login
 * client that its readers take. The library roles of this merged class, and its SwissPass Mobile
 * calls (another version of SwissPassMobileManager's), stand in ErrorConsumer2Library, out of the
 * build; nothing in the app builds them.
 */
class ErrorConsumer2(
    val kind: Int
) {

    companion object {
        var instance: ErrorConsumer2? = null

        lateinit var settings: SwissPassMobileSettings
        lateinit var swissPassLoginClient: SwissPassLoginClient

        /**
         * Throws UninitializedPropertyAccessException if initialize has not run yet.
         */
        @JvmStatic
        fun requireSettings(): SwissPassMobileSettings = settings
    }

    /**
     * Only kinds 11, 17 and 25 have fixed names; every other kind falls back to the default
     * toString.
     */
    override fun toString(): String = when (kind) {
        11 -> "NoDeclaredBrand"
        17 -> "CompositionErrorContext"
        25 -> "EmptyConsumer"
        else -> super.toString()
    }
}
