/*
 * Kotlin DSL entry: creates a builder with the context and a context-backed preferences provider,
 * applies init to it and returns it unbuilt, so build must still be called.
 */
@file:JvmName("ZalririxSdkBuilderKt")

package com.zalririx.sdk.api

import android.content.Context
import com.zalririx.sdk.internal.ContextSharedPreferencesProvider

fun zalririxSdkBuilder(context: Context, init: ZalririxSdkBuilder.() -> Unit): ZalririxSdkBuilder {
    val builder = ZalririxSdkBuilder(
        context = context,
        sharedPreferencesProvider = ContextSharedPreferencesProvider(context)
    )
    init(builder)
    return builder
}
