package com.zalririx.sdk.internal

import android.content.Context
import android.content.SharedPreferences

/**
 * Private preference files of the application context.
 */
class ContextSharedPreferencesProvider(context: Context) : SharedPreferencesProvider {
    private val applicationContext: Context = context.applicationContext ?: context

    override fun sharedPreferences(name: String): SharedPreferences =
        applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
}
