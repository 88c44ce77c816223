/*
 * Reports whether the access-token auth style applies: true only when an access token can be read
 * and no context credential is stored, with both reads going through one shared-preferences
 * provider built from this context.
 */
@file:JvmName("Context_useAccessTokenAuthStyleKt")

package com.zalririx.sdk.api

import android.content.Context
import com.zalririx.sdk.internal.AccessTokenCredentialReader
import com.zalririx.sdk.internal.ContextCredentialSource
import com.zalririx.sdk.internal.ContextSharedPreferencesProvider
import com.zalririx.sdk.internal.CredentialSource

fun Context.useAccessTokenAuthStyle(): Boolean {
    val sharedPreferencesProvider = ContextSharedPreferencesProvider(this)
    val accessTokenReader = AccessTokenCredentialReader(sharedPreferencesProvider)
    val contextCredentialSource: CredentialSource = ContextCredentialSource(sharedPreferencesProvider)

    return accessTokenReader.read() != null && contextCredentialSource.read() == null
}
