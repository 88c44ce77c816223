package com.zalririx.sdk.internal

import android.content.SharedPreferences

/**
 * Gives the SDK's preference files by name.
 */
interface SharedPreferencesProvider {
    fun sharedPreferences(name: String): SharedPreferences
}
