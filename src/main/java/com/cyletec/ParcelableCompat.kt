package com.cyletec

import android.os.Bundle
import androidx.core.os.BundleCompat

/*
 * Reads of parcelable values from a Bundle that work on every API level (through BundleCompat),
 * written from their callers: the Bundle extension with or without the class, and the form that
 * takes the bundle, possibly null, as its first argument.
 */

fun <T> Bundle.getParcelableCompat(key: String?, clazz: Class<T>): T? =
    BundleCompat.getParcelable(this, key, clazz)

inline fun <reified T> Bundle.getParcelableCompat(key: String?): T? =
    BundleCompat.getParcelable(this, key, T::class.java)

@JvmName("getParcelableCompatFrom")
fun <T> getParcelableCompat(bundle: Bundle?, key: String?, clazz: Class<T>): T? =
    bundle?.let { BundleCompat.getParcelable(it, key, clazz) }
